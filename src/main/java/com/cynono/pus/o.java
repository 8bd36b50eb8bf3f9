package com.cynono.pus;

import android.content.Context;
import android.content.Intent;

import com.cynono.push.PrefsStore;

/**
 * 推送 SDK 入口
 */
public final class o {
	private static Context context;

	/**
	 * 初始化: 保存 app_id 和 channel_id
	 */
	public static void a(Context c, String appId, String channelId) {
		// Keeps the application context so the static field never holds an Activity. The
		// one-argument setters pass this field to PrefsStore, so run this first unless the store
		// already exists.
		context = c.getApplicationContext();
		PrefsStore pref = PrefsStore.getInstance(context);
		pref.putString("app_id", appId);
		pref.putString("channel_id", channelId);
	}

	/** 推送通知打开的 Activity 类名 */
	public static void a(String activityClassName) {
		PrefsStore.getInstance(context).putString("activity_class", activityClassName);
	}

	/** 推送 Service 类名 */
	public static void b(String serviceClassName) {
		PrefsStore.getInstance(context).putString("service_class", serviceClassName);
	}

	/** 推送 Receiver 类名 */
	public static void c(String receiverClassName) {
		PrefsStore.getInstance(context).putString("receiver_class", receiverClassName);
	}

	/**
	 * 启动推送 Service
	 */
	public static void a(Context c) {
		Intent intent = new Intent();
		// Relies on b having saved service_class earlier; until then the class name here is empty.
		intent.setClassName(c, PrefsStore.getInstance(c).getString("service_class", ""));
		c.startService(intent);
	}
}
