package com.lorlador;

final class SharedState {
    static long lastTimestamp = -1L;
    static String pageUrl = "";
}
