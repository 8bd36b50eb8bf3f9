package com.lorlador;

import android.util.Base64;

final class CryptoUtil {

    static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /**
     * 提交设备参数
     */
    static String submit(String query) {
        return StatsStore.request(TrackerConfig.submitUrl, query);
    }
}
