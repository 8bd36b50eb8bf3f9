package com.lorlador;

/**
 * Declares no members; it is package-private and final.
 */
final class HttpFetcher {
}
