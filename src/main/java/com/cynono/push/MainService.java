package com.cynono.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送 Service: 每次启动在后台线程与推送服务器交互一轮, 然后停止
 */
public class MainService extends Service implements Runnable {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		new Thread(this).start();
	}

	@Override
	public final void run() {
		PushManager pushManager = PushManager.getInstance(this);
		PrefsStore pref = PrefsStore.getInstance(this);
		if (pushManager.connectServer()) {
			if (!pref.getString("send_success", "false").equals("true")) {
				pushManager.sendAppInfo(this);
			}
			pushManager.fetchOnlineParams(this);
			if (pref.getString("switch_status", "0").equals("1")) {
				pushManager.requestPushAd(this);
			}
			if (!pref.getString("downed_ad_id", "").equals("")) {
				pushManager.reportDownloadedAd(this);
			}
			pushManager.activateSavedAds(this);
		}
		stopSelf();
	}
}
