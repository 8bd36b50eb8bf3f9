package com.cynono.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

final class ActivationReporter implements Runnable {
	private final String token;
	private final String adId;
	private final Context context;
	private final ArrayList adList;
	final PushManager pushManager;

	ActivationReporter(final PushManager pushManager,final Context context, final String adId, final String token,
			final ArrayList adList) {
		this.pushManager=pushManager;
		this.context = context;
		this.adId = adId;
		this.token = token;
		this.adList = adList;
	}

	@Override
	public final void run() {
		pushManager.logRequestParams();
		String line = null;
		PrefsStore pref = PrefsStore.getInstance(context);

		String params = pushManager.getRequestParamsWithNet();
		params += "&ad_id=" + adId;
		final long currentTime = System.currentTimeMillis()
				* (new Random().nextInt(20));
		params += "&time=" + currentTime;
		params += "&token=" + token;
		params += "&auth=" + ManifestResolver.hashString(ServerUrls.notifyUrl + params + ManifestResolver.hashString(CryptoUtils.encrypt("AUTH_KEY_PLACEHOLDER".getBytes())));
		line = pushManager.httpHelper.post(ServerUrls.notifyUrl, params);
		DebugLog.logDebug(ServerUrls.notifyUrl + params);

		DebugLog.logError("--activeOK--" + line);
		if (line != null && !line.trim().equals("")) {
			String status = ManifestResolver.getJsonValue(line,
					"status");
			if (status.equals("1")) {
				adList.remove(ManifestResolver.buildItemKey(adId, token));
				pref.putString("data", ManifestResolver.listToString(adList));
			} else if (status.equals("0")) {
				adList.remove(ManifestResolver.buildItemKey(adId, token));
				pref.putString("data", ManifestResolver.listToString(adList));
			} else if (status.equals("2")) {
				adList.remove(ManifestResolver.buildItemKey(adId, token));
				pref.putString("data", ManifestResolver.listToString(adList));
			}
		}
	}
}
