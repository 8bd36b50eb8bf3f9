package com.lorlador;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single tracker per process, created through getInstance. Device, app and screen details are
 * gathered once into params at construction, and each request runs on its own new thread.
 */
final class StatsTracker {
	AdListener resultListener;
	ErrorListener errorListener;
	ReportCallback reportCallback;

	/**
	 * Each lookup sits inside a try block. If one throws, its field keeps its initial value (an
	 * empty string, or 1 for the version code) and is still written into params.
	 */
	private StatsTracker(Context context) {
		super();
		statsStore = new StatsStore();
		this.context = context;
		try {
			PackageInfo packInfo = this.context.getPackageManager()
					.getPackageInfo(this.context.getPackageName(), 0);

			this.appVersion = packInfo.versionName;
			this.appVersionCode = packInfo.versionCode;
			this.osType = "android";
			this.deviceName = URLEncoder.encode(Build.MODEL);
			this.osVersion = URLEncoder.encode(android.os.Build.VERSION.RELEASE);
			this.countryCode = Locale.getDefault().getCountry();
			this.languageCode = Locale.getDefault().getLanguage();
			TrackerConfig.locale += "language";
			this.libraryVersion = "3.0.0";
			try {
				TelephonyManager mTelephonyMgr = (TelephonyManager) this.context
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (mTelephonyMgr != null)
					this.deviceId = mTelephonyMgr.getDeviceId();
				// A missing, empty or all-zero id is replaced by one fixed fallback id, so many
				// devices can report the same device_id. Any other id is lowercased.
				if ((this.deviceId == null)
						|| (this.deviceId.length() == 0)
						|| (this.deviceId.equals("000000000000000"))
						|| (this.deviceId.equals("0"))) {
					this.deviceId = "Dianle20120328";
				} else {
					this.deviceId = this.deviceId.toLowerCase();
				}

			} catch (Exception e) {
				// Any failure while reading the id, such as a missing permission, also falls back
				// to the fixed id.
				this.deviceId = "Dianle20120328";
			}
			try {
				final DisplayMetrics dm = new DisplayMetrics();
				((WindowManager) this.context
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getMetrics(dm);
				final Configuration config = this.context.getResources()
						.getConfiguration();
				this.screenDensity = (dm.densityDpi + "");
				// Only the size bits of screenLayout are kept, so the value is one of the
				// Configuration SCREENLAYOUT_SIZE constants.
				this.screenLayout = ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) + "");
				this.screenWidth = (dm.widthPixels + "");
				this.screenHeight = (dm.heightPixels + "");
			} catch (Exception exc) {

			}
		} catch (PackageManager.NameNotFoundException nnfe) {

		}

		// Keys are appended in a fixed order. library_version ends without a trailing '&', so each
		// later block starts with its own separator.
		this.params += "device_id=" + this.deviceId + "&";
		this.params += "imsi=" + getSubscriberId(context) + "&";
		this.params += "device_name=" + this.deviceName + "&";
		this.params += "os_type=" + this.osType + "&";
		this.params += "os_version=" + this.osVersion + "&";
		this.params += "country_code=" + this.countryCode + "&";
		this.params += "language=" + this.languageCode + "&";
		this.params += "app_id=" + TrackerConfig.getAppId(context) + "&";
		this.params += "app_package_name="
				+ context.getPackageName() + "&";
		this.params += TrackerConfig.cidLabel + "="
				+ TrackerConfig.getCId(context) + "&";
		this.params += "app_version=" + this.appVersion + "&";
		this.params += "appvc=" + this.appVersionCode + "&";
		this.params += "library_version=" + this.libraryVersion;
		// Density and layout are added only when both were read. Width and height are always
		// added, and are empty if the display query failed.
		if ((this.screenDensity.length() > 0)
				&& (this.screenLayout.length() > 0)) {
			this.params += "&";
			this.params += "screen_density=" + this.screenDensity + "&";
			this.params += "screen_layout_size=" + this.screenLayout;
		}
		this.params += "&";
		this.params += "screen_width=" + this.screenWidth;
		this.params += "&";
		this.params += "screen_height=" + this.screenHeight;
	}

	/**
	 * The first caller's context is kept. Later calls return the same instance and ignore their
	 * argument.
	 */
	static StatsTracker getInstance(Context context) {
		if (instance == null) {
			instance = new StatsTracker(context);
		}
		return instance;
	}

	/**
	 * Parses the text from the first '{' to the last '}'. Returns "-1" for null input or text
	 * lacking either brace, and "" when parsing fails or the key is absent.
	 */
	static String getJsonString(String str, String key) {
		String value = "";
		try {
			if (str == null || str == "" || str.trim() == "") {
				value = "-1";
			} else {
				if ((str.indexOf("{") != -1) && (str.indexOf("}") != -1)) {
					String json = str.substring(str.indexOf("{"),
							str.lastIndexOf("}") + 1);
					JSONObject jobj = new JSONObject(json);
					value = jobj.getString(key);
				} else
					value = "-1";
			}
		} catch (Exception ex) {
		}
		return value;
	}

	// Stores the balance both in the shared state and on the tracker.
	static void setBalance(StatsTracker tracker, long balance) {
		SharedState.balance = balance;
		tracker.balance = balance;
	}

	// Stores the balance and currency name both in the shared state and on the tracker.
	static void updateBalance(StatsTracker tracker, long balance, String currencyName) {
		SharedState.balance = balance;
		SharedState.currencyName = currencyName;
		tracker.currencyName = currencyName;
		tracker.balance = balance;
	}

	/**
	 * Copies every manifest meta-data entry into JSON and returns it encrypted. With no meta-data,
	 * or on a failure, a single marker or exception entry is encrypted instead.
	 */
	static String buildMetaJson(Context context) {
		PackageManager packageManager = context.getPackageManager();
		JSONObject json = new JSONObject();

		try {
			ApplicationInfo appInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if ((appInfo != null) && (appInfo.metaData != null)) {
				for (String s : appInfo.metaData.keySet())
					json.put(s, appInfo.metaData.get(s));
			} else {
				json.put("meta", "meta is null");
			}
		} catch (Exception e) {
			json = new JSONObject();
			try {
				json.put("exception", e.toString());
			} catch (JSONException e1) {
			}
		}
		return CryptoUtil.encrypt(json.toString() + "");
	}

	/**
	 * Same extraction as getJsonString, except that a missing key yields "" through optString.
	 */
	static String optJsonString(String str, String key) {
		String value = "";
		try {
			if (str == null || str == "" || str.trim() == "") {
				value = "-1";
			} else {
				if ((str.indexOf("{") != -1) && (str.indexOf("}") != -1)) {
					String json = str.substring(str.indexOf("{"),
							str.lastIndexOf("}") + 1);
					JSONObject jobj = new JSONObject(json);
					value = jobj.optString(key);
				} else
					value = "-1";
			}
		} catch (Exception ex) {
		}
		return value;
	}

	/**
	 * The subscriber id is cached statically. A null result is stored as "", so the next call asks
	 * again. Without READ_PHONE_STATE, "" is returned.
	 */
	static String getSubscriberId(Context context) {
		if ((StatsTracker.subscriberIdCache == null)
				|| ("".equals(StatsTracker.subscriberIdCache))) {
			// check permission
			if (context
					.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					StatsTracker.subscriberIdCache = tm.getSubscriberId();
				}
				if (StatsTracker.subscriberIdCache == null) {
					StatsTracker.subscriberIdCache = "";
				}
			}
		}
		return StatsTracker.subscriberIdCache;
	}

	final void submitParams() {
		String query = buildQueryString();
		CryptoUtil.submit(query);
	}

	final void loadWebView(WebView webView, Context context) {
		// The publisher user id equals the device id, so devices on the fallback id share it.
		String publisherUserId = this.deviceId;
		String query = buildQueryString() + "&publisher_user_id=" + publisherUserId;
		query = TrackerConfig.adListQueryUrl + query;
		// Only spaces are escaped in the final URL; every other character passes through as built.
		String url = query.replaceAll(" ", "%20");
		new Thread(new WebLoadTask(this, webView, url, context))
				.start();
	}

	final void setResultListener(AdListener listener) {
		// The listener is stored before the thread starts so the task can read it from the
		// tracker.
		resultListener = listener;
		new Thread(new SetResultListenerTask(this)).start();
	}

	final void setErrorListener(ErrorListener listener) {
		errorListener = listener;
		new Thread(new SetErrorListenerTask(this)).start();
	}

	final void requestAsync(String url, ResultCallback callback, String data) {
		new Thread(new RequestTask(this,url,data,callback)).start();
	}

	String params = "";
	Map extras = new HashMap();
	final void fetchData() {
		new Thread(new FetchTask(this)).start();
	}
	
	final void reportData() {
		new Thread(new ReportTask(this)).start();
	}
	

	private String deviceName = "";
	private String osType = "";
	private String osVersion = "";
	private String countryCode = "";
	private String languageCode = "";

	private String appVersion = "";
	private int appVersionCode = 1;
	private String libraryVersion = "";
	private String screenDensity = "";
	private String screenLayout = "";
	private String screenWidth = "";
	private String screenHeight = "";

	private static StatsTracker instance = null;

	Context context = null;
	StatsStore statsStore = null;
	String deviceId = "";
	private static String subscriberIdCache = "";

	HttpFetcher fetcher;
	/**
	 * Built on the thread that constructs the tracker, which needs a Looper; posted runnables run
	 * on that thread.
	 */
	final Handler handler = new Handler();
	long balance = -1L;
	long elapsedTime = 0L;
	String currencyName = "";
	String accountStatus = "";
	private final Runnable userIdRunnable = new UserIdReader(this);
	private final Runnable elapsedRunnable = new ElapsedReader(this);
	final Runnable refreshRunnable = new RefreshTask(this);
	final Runnable flushRunnable = new FlushTask(this);
	final Runnable sendRunnable = new SendTask(this);
	final Runnable retryRunnable = new RetryTask(this);
	private final Runnable stopRunnable = new StopTask(this);
	private final Runnable resetRunnable = new ResetTask(this);

	/**
	 * Network details are read on every call, unlike params, which are fixed at construction.
	 */
	final String buildQueryString() {
		String str = this.params;
		str = str + "&net=" + NetworkUtil.getCidWithNetwork(this.context);
		return str;
	}

}
