package com.cynono.push;

import android.util.Log;

/**
 * 日志. enabled 为 true 时才输出
 */
final class DebugLog {
	static boolean enabled = false;

	static void logDebug(String msg) {
		if (enabled) {
			Log.d("com.cynono.push", msg);
		}
	}

	static void logError(String msg) {
		if (enabled) {
			Log.e("com.cynono.push", msg);
		}
	}
}
