package com.lorlador;

/**
 * 积分余额的监听
 */
public interface ErrorListener {
}
