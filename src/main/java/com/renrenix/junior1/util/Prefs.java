/*
 * Gives typed get and put access to the private "english" SharedPreferences file. Each put commits
 * synchronously before returning, so a following get sees the new value at once.
 */
package com.renrenix.junior1.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrenix.junior1.android.GlobalApplication;

public final class Prefs {

    /**
     * The static initialiser reads GlobalApplication.appContext, so Prefs must not be touched
     * before the application's onCreate has run.
     */
    private static SharedPreferences prefs = GlobalApplication.appContext.getSharedPreferences("english", Context.MODE_PRIVATE);

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }
    
    /**
     * Boolean arguments are unboxed, so a null default or a null value throws
     * NullPointerException.
     */
    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, Boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

}
