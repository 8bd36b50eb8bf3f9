package com.lorlador;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
interface ReportCallback {
}
