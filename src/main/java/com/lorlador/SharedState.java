package com.lorlador;

final class SharedState {
    /**
     * -1 differs from any balance parsed from digits, since such a balance is never negative.
     */
    static long balance = -1L;
    static String currencyName = "";
}
