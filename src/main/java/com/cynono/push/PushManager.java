package com.cynono.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileInputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushManager {
	private static PushManager instance;
	private static String imsiCache="";
	
	private String deviceId;
	private String deviceModel;
	private String osType;
	private String osVersion;
	private String countryCode;
	private String language;
	private String appVersionName;
	private int appVersionCode;
	private String libraryVersion;
	private String screenDensity;
	private String screenLayoutSize;
	private String screenWidth;
	private String screenHeight;
	private String requestParams;	
	
	private NotificationManager notificationManager;
	private Notification notification;
	public static int defaultIconResId=android.R.drawable.ic_dialog_dialer;
	public int notificationId;
	private int[] notificationIds={10086,10087,10088};
	private int notificationCounter=0;
	HttpHelper httpHelper;
	
	private Context context;
	
	private PushManager(Context context) {
		deviceId = "";
		deviceModel = "";
		osType = "";
		osVersion = "";
		countryCode = "";
		language = "";
		appVersionName = "";
		appVersionCode = 1;
		libraryVersion = "";
		screenDensity = "";
		screenLayoutSize = "";
		screenWidth = "";
		screenHeight = "";
		requestParams = "";			
		long t1=System.currentTimeMillis();
		httpHelper=new HttpHelper();
		this.context=context;
		
			try {
				final PackageInfo packageInfo = this.context.getPackageManager()
						.getPackageInfo(this.context.getPackageName(), 0);
				appVersionName = packageInfo.versionName;
				appVersionCode = packageInfo.versionCode;
				osType = "android";
				deviceModel = URLEncoder.encode(Build.MODEL);
				osVersion = URLEncoder.encode(Build.VERSION.RELEASE);
				countryCode = Locale.getDefault().getCountry();
				language = Locale.getDefault().getLanguage();
				ServerUrls.country+=language;
				libraryVersion = "2.0.0";

				try {
					boolean emulator = false;
					final TelephonyManager telephonyManager = (TelephonyManager) this.context
							.getSystemService(Context.TELEPHONY_SERVICE);
					if (telephonyManager != null) {
						deviceId = telephonyManager.getDeviceId();
					}
					if (deviceId == null
							|| deviceId.length() == 0
							|| deviceId.equals("000000000000000")
							|| deviceId.equals("0")) {
						emulator = true;
					} else {
						deviceId = deviceId.toLowerCase();
					}
					if (emulator) {
						deviceId = "emulator0000000";
					}
				} catch (Exception e) {
					deviceId = "emulator0000000";
				}

				try {
					final DisplayMetrics displayMetrics = new DisplayMetrics();
					((WindowManager) this.context
							.getSystemService(Context.WINDOW_SERVICE))
							.getDefaultDisplay().getMetrics(displayMetrics);
					final Configuration configuration = this.context
							.getResources().getConfiguration();
					screenDensity = displayMetrics.densityDpi + "";
					screenWidth=displayMetrics.widthPixels+"";
					screenHeight=displayMetrics.heightPixels+"";
					screenLayoutSize = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
							+ "";
				} catch (Exception en) {
				}
			} catch (PackageManager.NameNotFoundException e) {
			}

		this.requestParams += "device_id=" + deviceId + "&";
		this.requestParams += "imsi_id=" + getSubscriberId(context)+ "&";
		this.requestParams += "device_name=" + deviceModel + "&";
		this.requestParams += "os_type=" + osType + "&";
		this.requestParams += "os_version=" + osVersion + "&";
		this.requestParams += "country_code=" + countryCode + "&";
		this.requestParams += "language=" + language + "&";
		this.requestParams += "app_id="+ PrefsStore.getInstance(context).getString("app_id", "")+ "&";
		this.requestParams += "channel_id="+PrefsStore.getInstance(context).getString("channel_id", "")+ "&";
		this.requestParams += "app_package_name="+context.getPackageName()+"&";
		this.requestParams += "app_version=" + appVersionName + "&";
		this.requestParams += "app_version_code=" + appVersionCode + "&";
		this.requestParams += "library_version=" + libraryVersion;

		if (screenDensity.length() > 0 && screenLayoutSize.length() > 0) {
			this.requestParams += "&";
			this.requestParams += "screen_density=" + screenDensity + "&";
			this.requestParams += "screen_layout_size=" + screenLayoutSize;
		}
		this.requestParams +="&";
		this.requestParams +="screen_width="+screenWidth;
		this.requestParams +="&";
		this.requestParams +="screen_height="+screenHeight;
		long t2=System.currentTimeMillis();
		DebugLog.logError("---init---time---"+(t2-t1));

	}
	
	private static Bitmap loadCachedBitmap(Context context,
			String iconUrl) {
		Bitmap bitmap = null;
		if(iconUrl!=null){
			// The cached file is named after the last path segment of the URL
			String fileName = iconUrl != null && iconUrl.length() != 0
					? iconUrl.substring(iconUrl.lastIndexOf("/") + 1) : null;
			try {
				final FileInputStream input = context.openFileInput(fileName);
				bitmap = BitmapFactory.decodeStream(input);
				input.close();
			} catch (Exception e) {
			}
		}
		return bitmap;
	}

	public static PushManager getInstance(Context context) {
		if (instance == null) {
			instance = new PushManager(context);
		}
		return instance;
	}	
	private boolean updateNotificationImage(Context context, ViewGroup layout,
			int notificationId,AppInfo appInfo) {
		boolean imageUpdated = false;
		boolean descend = true;

		while (descend) {
			descend = false;
			for (int i = 0, N = layout.getChildCount(); i < N; i++) {
				if (layout.getChildAt(i) instanceof ImageView) {
					String imagePath = ManifestResolver.getCachedFilePath(context, appInfo.getIconUrl());
					Bitmap icon;
					if (imagePath != null) {
						icon = BitmapFactory.decodeFile(imagePath);
						if (icon == null)
							icon = BitmapFactory.decodeResource(context
									.getResources(), PushManager.defaultIconResId);
					} else if (NoticeAdsProvider.getSdcardPath() != null) {
						icon = BitmapFactory.decodeResource(context
								.getResources(), PushManager.defaultIconResId);
					} else {
						icon = loadCachedBitmap(context, appInfo.getIconUrl());
						if (icon == null)
							icon = BitmapFactory.decodeResource(context
									.getResources(), PushManager.defaultIconResId);
					}
					(notification.contentView)
							.setImageViewBitmap(((ImageView) layout
									.getChildAt(i)).getId(), icon);
					notificationManager
							.notify(notificationId, notification);
					imageUpdated = true;
					break;
				} else if (layout.getChildAt(i) instanceof ViewGroup) {
					// Go deep into it
					layout = (ViewGroup) layout.getChildAt(i);
					descend = true;
					break;
				}
			}
		}
		return imageUpdated;
	}	
	
	private static String getSubscriberId(Context context) {
		if(imsiCache==null||"".equals(imsiCache)){
		int permResult = context
				.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE);
		if (permResult == PackageManager.PERMISSION_GRANTED) {
			final TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				imsiCache = telephonyManager.getSubscriberId();
			}
		}
		if (imsiCache == null) {
			imsiCache = "";
		}
		}
		return imsiCache;	
	
	}	
	
	private static String getAppMetaData(Context context) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo ai;
		JSONObject jsonObj;
		try {
			ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (ai != null && ai.metaData != null) {
				jsonObj = new JSONObject();
				Iterator<String> it = ai.metaData.keySet().iterator();
				while (it.hasNext()) {
					String key = it.next();
					Object obj = ai.metaData.get(key);
					jsonObj.put(key, obj);
				}
			} else {
				jsonObj = new JSONObject();
				jsonObj.put("meta", "meta is null");
			}
		} catch (Exception e) {
			jsonObj = new JSONObject();
			try {
				jsonObj.put("exception", e.toString());
			} catch (JSONException e1) {
			}
		}
		String params = jsonObj.toString();
		return ManifestResolver.encodeParams(params);
	}

	final  String getRequestParamsWithNet() {
		String str = requestParams;
		str += "&";
		str += "net=" + ManifestResolver.getNetType(context);
		return str;
	}

	final void logRequestParams() {
		ManifestResolver.logUrl(getRequestParamsWithNet());
	}	

	public final void sendAppInfo(Context context) {
		PrefsStore pref = PrefsStore.getInstance(context);
		String line=null;
		String appId = pref.getString("app_id", "");
		logRequestParams();

		String params = "app_id=" + appId + "&device_id=" + deviceId
				+ "&app_package_name=" + context.getPackageName();
		DebugLog.logDebug("--params--" + ServerUrls.metaUrl +params);
		String postParams = "c=" + URLEncoder.encode(getAppMetaData(context));
		line = httpHelper.post(ServerUrls.metaUrl, params, postParams);
		DebugLog.logError("--send--" + line);
		if (line != null && !line.trim().equals("")) {
			String status = ManifestResolver.getJsonValue(line,
					"status");
			if (status.equals("1")) {
				pref.putString("send_success", "true");
			} else if (status.equals("2")) {
				pref.putString("send_success", "false");
			} else {
				pref.putString("send_success", "false");
			}
		}
	}

	public final boolean connectServer() {

		logRequestParams();

		boolean status = false;
		DebugLog.logError(ServerUrls.connectUrl + getRequestParamsWithNet());
		String line = httpHelper.post(ServerUrls.connectUrl, getRequestParamsWithNet());
		DebugLog.logDebug("--connectServer---" + line);
		if (line != null && !line.trim().equals("")) {
			String state = ManifestResolver.getJsonValue(line,
					"status");
			if (state.equals("1")) {
				status = true;
			} else if (state.equals("0")) {
				DebugLog
						.logError("Please you sure your device is really device,not emulator....");
			} else {
				DebugLog.logError("Please you sure your app_id is valid....");
			}
		    
		} else {
			DebugLog
					.logError("The network is not available,please check it....");
		}
		return status;
	}

	public final boolean fetchOnlineParams(Context context) {

		PrefsStore pref = PrefsStore.getInstance(context);
		String line=null;
		logRequestParams();

		boolean status = false;
		String params = getRequestParamsWithNet();
		String location = LocationFinder.getLocationText();
		if (location != null && !location.trim().equals("")) {
			params += "&";
			params += "location=" + location;
		} else {
			params += "&";
			params += "location=";
		}

		line = httpHelper.post(ServerUrls.paramsUrl, params);
		DebugLog.logDebug("--online--" + line);
		if (line != null && !line.trim().equals("")) {
			String statusValue = ManifestResolver.getJsonValue(line,
					"status");
			if (statusValue.equals("1")) {
				String switch_status = ManifestResolver.getJsonValue(line,
						"switch_status");
				String request_interval = ManifestResolver.getJsonValue(line,
						"interval");
				String delay = ManifestResolver.getJsonValue(line, "delay");				

				// Save
				pref.putString("switch_status", switch_status);
				pref.putString("interval", request_interval);
				pref.putString("delay", delay);				
			
				status = true;
			} else {
				DebugLog.logError("Get params failed....");
			}
		} else {
			DebugLog
					.logError("The network is not available,please check it....");
		}
		return status;
	}

	public final void requestPushAd(Context context) {
		String line=null;
		DebugLog.logDebug("--------getPushAD-------------");
		logRequestParams();
		PrefsStore pref = PrefsStore.getInstance(context);
		String params = "device_id=" + deviceId;
		params += "&imsi_id=" + getSubscriberId(context);
		params += "&" + "app_id=" + pref.getString("app_id", "");
		params += "&" + "channel_id=" + pref.getString("channel_id", "");
		params += "&" + "app_package_name=" + context.getPackageName();		
		params += "&" + "library_version=" + libraryVersion;
		params += "&" + "net=" + ManifestResolver.getNetType(context); 
		params += ManifestResolver.getExtraParams(context);
		params += "&" + "time=" + System.currentTimeMillis();
		params += "&" + "auth="
				+ ManifestResolver.hashString(ServerUrls.adUrl + params
						+ ManifestResolver.hashString(CryptoUtils.encrypt("AUTH_KEY_PLACEHOLDER".getBytes())));

		line = httpHelper.post(ServerUrls.adUrl, params);
		DebugLog.logError("--getPushAD--" + ServerUrls.adUrl + params);
		DebugLog.logDebug("--getPushAD--" + line);

		if (line != null && !line.trim().equals("")) {
			String state = ManifestResolver.getJsonValue(line,
					"status");
			if (state.equals("1")) {
				String switchStatus = ManifestResolver.getJsonValue(line,
						"switch_status");
				if (switchStatus.equals("1")) {
					AppInfo appInfo = new AppInfo();
					String iconUrl = ManifestResolver.getJsonValue(line, "icon_url");
					String adName = ManifestResolver.getJsonValue(line, "ad_name");
					String adText = ManifestResolver.getJsonValue(line, "ad_text");
					String adUrl = ManifestResolver.getJsonValue(line, "ad_url");
					
					if(iconUrl!=null&&!iconUrl.trim().equals("")&&!iconUrl.equals("null")&&
							adName!=null&&!adName.trim().equals("")&&
							!adName.equals("null")&&adText!=null&&!adText.trim().equals("")&&
							!adText.equals("null")&&
							adUrl!=null&&!adUrl.trim().equals("")&&
							!adUrl.equals("null")){
						appInfo.setIconUrl(iconUrl);
						appInfo.setAdName(adName);
						appInfo.setAdText(adText);
						appInfo.setAdUrl(adUrl);
						notificationManager = (NotificationManager) context
						       .getSystemService(Context.NOTIFICATION_SERVICE);
						notification = new Notification(PushManager.defaultIconResId,
								appInfo.getAdText(), System
										.currentTimeMillis());
						DebugLog.logDebug("E");
						        
							int index = this.notificationCounter % 3;
							notificationId=this.notificationIds[index];							
						        
							Intent intent = new Intent();
							intent
									.setClassName(
											context,
											ManifestResolver
													.getActivityClassName(context));
							intent.putExtra("notification_flag",
									"no_get");
							intent.putExtra("no_app_url",
									appInfo.getAdUrl());
							intent.putExtra("no_id",
									notificationId);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);
							PendingIntent contentIntent = PendingIntent
									.getActivity(context, notificationId, intent,
											PendingIntent.FLAG_CANCEL_CURRENT);
							notification.flags = Notification.FLAG_ONGOING_EVENT;
							notification.setLatestEventInfo(context, appInfo
									.getAdName(), appInfo.getAdText(),
									contentIntent);
							

							LinearLayout tempLayout = new LinearLayout(context);
							updateNotificationImage(context,
									(ViewGroup) notification.contentView.apply(
											context, tempLayout), notificationId,
									appInfo);
							notificationCounter++;							
						
					}
					
				}
			}
		} else {
			DebugLog
					.logError("The network is not available,please check it....");
		}
	}

	public final void reportDownloadedAd(Context context) {
		Thread reportThread = new Thread(new DownloadReporter(this,context));
		reportThread.start();
	}	

	public final void activateSavedAds(Context context) {
		PrefsStore pref = PrefsStore.getInstance(context);
		String content = pref.getString("data", "");
		JSONObject jsonObject = null;
		ArrayList<String> list = new ArrayList<String>();
		if (!content.trim().equals("")) {
			String[] array = content.split("#");
			for (int i = 0; i < array.length; i++) {
				list.add(array[i]);
				DebugLog.logDebug("" + array.length);
			}	
			for (int i = 0; i < array.length; i++) {
				try {
					jsonObject = new JSONObject(array[i]);
					String adId = jsonObject.getString("ad_id");
					String token = jsonObject.getString("token");
					Thread activeThread = new Thread(new ActivationReporter(this,
							context, adId, token, list));
					activeThread.start();
				} catch (JSONException e) {
					e.printStackTrace();					
				}
			}
		}
	}
}
