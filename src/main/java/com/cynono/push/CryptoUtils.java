package com.cynono.push;

import android.util.Base64;

final class CryptoUtils {
	static String encrypt(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
