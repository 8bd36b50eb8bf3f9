package com.lorlador;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.net.URLEncoder;

/**
 * Static entry point. Every method uses the context stored by init, so init must run first.
 */
public final class AdManager {
	static Context context;
	
	// app id
	static String appId = "";

	static String customNameError = " curstom Activity name or Service name error,you must set you activity and service in AndroidMenifest.xml";

	static long lastTime = -1l;
	static long lastCount = 0l;
	private static String extraParams = "";
	static Class serviceClass = LorladorOfferHelpService.class;
	static Class activityClass = LorladorOfferActivity.class;

	/**
	 * 显示列表
	 * 
	 */

	public static void openOfferActivity() {
		// A Service has no task of its own, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK. An Activity context starts it in its own task.
		Intent it = new Intent(context, activityClass);
		if (context instanceof Service) {
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(it);
	}

	public static void init(Activity c, String lorladorId) {
		if (null == lorladorId || lorladorId.trim().equals("")) {
			throw new IllegalArgumentException(
					"Lorlador SDK 提醒您:You must set app id ! You can obtain more help from SDK document.");
		}	
		// findResourceId gives 0 when the host app has no layout named download_notification, and
		// init then refuses to continue.
		int id = DownloadTask.findResourceId(c, "layout", "download_notification");
		if(id==0){
			throw new IllegalArgumentException(
					"Lorlador SDK 提醒您: You must copy  download_notification.xml into layout! You can obtain more help from  SDK document.");
		}
		// context is stored only after both checks pass, so a rejected init keeps any earlier
		// context.
		context = c;
		TrackerConfig.setAppId(c, lorladorId + "");
		String cidStr = readCidFromMetaData("Lorlador_cid");
		if (cidStr == null || cidStr.trim().equals("")) {
			cidStr = "default_cid";
		}
		TrackerConfig.setCId(c, cidStr);
		StatsTracker.getInstance(context);
		// Data is fetched while the stored "ism" value is "false", which includes the case where
		// nothing was stored yet.
		String ism = PrefsStore.getInstance(context).getString("ism", "false");
		if (ism.equals("false")) {
			StatsTracker.getInstance(context).fetchData();
		}
	}

	public static void setResultListener(AdListener srl) {
		if (null != srl) {
			try {
				// Any exception while registering is reported as onFailure on the same listener
				// instead of being thrown.
				StatsTracker.getInstance(context).setResultListener(srl);
			} catch (Exception e) {
				srl.onFailure();
			}
		}
	}

	public static void setBalanceListener(ErrorListener el) {
		if (null != el) {
			try {
				StatsTracker.getInstance(context).setErrorListener(el);
			} catch (Exception e) {
			}
		}
	}

	public static void setServiceClassName(String serviceClassName) {
		// 反射类
		serviceClass = loadClass(serviceClassName);
	}

	public static void requestWithErrorListener(String key, ResultCallback er,
			String params) {
		if (null != er) {
			// With a null callback nothing happens, and the key is not checked.
			if (key == null || key.trim().equals("")) {
				throw new IllegalArgumentException(
						"Lorlador SDK 提醒您: You must set an usable key name");
			}
			try {
				StatsTracker.getInstance(context).requestAsync(key, er, params);
			} catch (Exception e) {
				// If the async request throws, the callback gets the value from
				// NetworkUtil.getOrInitPref at once, on the calling thread.
				String pointInfo = NetworkUtil.getOrInitPref(context, key,
						params);
				er.onResult(pointInfo);
			}
		}
	}

	static String encodeParams() {
		return (URLEncoder.encode(extraParams));
	}

	public static void setActivityClassName(String activityClassName) {
		// 反射类
		activityClass = loadClass(activityClassName);
	}

	/**
	 * The argument is the fallback, not the meta-data key. It is returned when "com.lorlador.cid"
	 * is missing or blank or the package lookup fails.
	 */
	private static String readCidFromMetaData(String cidDefault) {
		String cid = cidDefault;
		PackageManager packageManager = context.getPackageManager();
		try {
			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (applicationInfo.metaData != null && applicationInfo != null) {
				String cid_metaData = applicationInfo.metaData
						.getString("com.lorlador.cid");
				if (cid_metaData != null
						&& !cid_metaData.trim().equals("")) {
					cid = cid_metaData;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return cid;

	}

	/**
	 * A null or empty name and an unknown class both raise IllegalArgumentException, so the
	 * setters leave the previous class in place.
	 */
	private static Class loadClass(String sclass) {
		Class cBack = null;
		try {
			if (null == sclass || sclass.equals("")) {
				throw new IllegalArgumentException("Lorlador SDK 提醒您:" + customNameError);
			} else
				cBack = Class.forName(sclass);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Lorlador SDK 提醒您:" + customNameError);
		}
		return cBack;
	}

}
