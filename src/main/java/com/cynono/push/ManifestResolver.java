package com.cynono.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.security.MessageDigest;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ManifestResolver {

	/**
	 * MD5, 十六进制
	 */
	static String hashString(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The & 0xff is needed because the int -1 formats as ffffffff, while 0xff formats
				// as ff. Any failure makes the method return an empty string instead.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 服务器返回的 JSON 中 key 的值, 没有时为空
	 */
	static String getJsonValue(String line, String key) {
		try {
			// Skips any text before the first brace. With no brace, indexOf gives -1 and substring
			// throws; the catch then returns an empty string, as it does for bad JSON or a null
			// line.
			return new JSONObject(line.substring(line.indexOf("{"))).optString(key);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 待激活广告列表中的一项
	 */
	static String buildItemKey(String adId, String token) {
		JSONObject item = new JSONObject();
		try {
			item.put("ad_id", adId);
			item.put("token", token);
		} catch (JSONException e) {
		}
		return item.toString();
	}

	static String listToString(List list) {
		StringBuilder text = new StringBuilder();
		// Joins the items with #, so [a, b] gives a#b and an empty list gives an empty string.
		for (int i = 0; i < list.size(); i++) {
			if (i > 0) {
				text.append("#");
			}
			text.append(list.get(i));
		}
		return text.toString();
	}

	/**
	 * SD 卡上缓存的图标, 没有时为 null
	 */
	static String getCachedFilePath(Context context, String url) {
		String sdcard = NoticeAdsProvider.getSdcardPath();
		if (sdcard == null || url == null) {
			return null;
		}
		// The file is named after the last path segment of the URL, so two URLs that end in the
		// same name map to one file.
		File file = new File(sdcard, url.substring(url.lastIndexOf("/") + 1));
		return file.exists() ? file.getPath() : null;
	}

	static String encodeParams(String params) {
		return CryptoUtils.encrypt(params.getBytes());
	}

	static String getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info == null ? "" : info.getTypeName();
	}

	static void logUrl(String url) {
		DebugLog.logDebug(url);
	}

	static String getExtraParams(Context context) {
		return "";
	}

	static String getActivityClassName(Context context) {
		return PrefsStore.getInstance(context).getString("activity_class", "");
	}
}
