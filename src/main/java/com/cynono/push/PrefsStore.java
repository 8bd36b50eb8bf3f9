package com.cynono.push;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
	private static PrefsStore instance;
	private final SharedPreferences prefs;

	private PrefsStore(Context context) {
		prefs = context.getSharedPreferences("cynono_push", Context.MODE_PRIVATE);
	}

	public static PrefsStore getInstance(Context context) {
		if (instance == null) {
			// Only the first caller's context is used. Taking the application context keeps the
			// singleton from holding an Activity.
			instance = new PrefsStore(context.getApplicationContext());
		}
		return instance;
	}

	public final String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public final void putString(String key, String value) {
		// commit writes synchronously, so the caller blocks until the value is stored.
		prefs.edit().putString(key, value).commit();
	}
}
