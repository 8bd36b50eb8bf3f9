/*
 * Thin wrapper over android.util.Log that writes info, error and debug lines under one tag, and
 * only while the static enabled flag is true.
 */
package com.renrenix.junior1.util;

import android.util.Log;

/**
 * 日志. enabled 为 true 时才输出LOG.
 */
public final class Logger {

    /**
     * The flag is off by default, so each logging call does nothing until something sets it to
     * true.
     */
    public static boolean enabled = false;

    public static void info(String msg) {
        if(enabled) {
            Log.i("com.renrenix", msg);
        }
    }

    public static void error(String msg) {
        if(enabled) {
            Log.e("com.renrenix", msg);
        }
    }

    public static void debug(String msg) {
        if(enabled) {
            Log.d("com.renrenix", msg);
        }
    }

}
