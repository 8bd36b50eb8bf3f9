package com.lorlador;

import android.content.Context;
import android.content.SharedPreferences;

final class PrefsStore {
    private static PrefsStore instance;
    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        // This file is separate from the push SDK's cynono_push store, so keys both use, such as
        // app_id, do not collide.
        prefs = context.getSharedPreferences("lorlador", Context.MODE_PRIVATE);
    }

    static PrefsStore getInstance(Context context) {
        if (instance == null) {
            // The first caller's context decides; contexts passed later are ignored.
            instance = new PrefsStore(context.getApplicationContext());
        }
        return instance;
    }

    final String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    final void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
