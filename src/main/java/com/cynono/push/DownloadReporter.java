package com.cynono.push;

import android.content.Context;

final class DownloadReporter implements Runnable {
    private final Context context;
    final PushManager pushManager;

    DownloadReporter(final PushManager pushManager,Context context) {
    	this.pushManager=pushManager;
    	this.context = context;    	
    }

    @Override
    public final void run() {
    	String line=null;
    	pushManager.logRequestParams();
    	PrefsStore pref = PrefsStore.getInstance(context);
		String id = pref.getString("downed_ad_id", "");

		String params = "ad_id=" + id;
		line = pushManager.httpHelper.post(ServerUrls.downOkUrl, pushManager.getRequestParamsWithNet(), params);
		
		DebugLog.logError("---downOK--" + line);
		if (line != null && !line.trim().equals("")) {
			String status = ManifestResolver.getJsonValue(line,
					"status");
			if (status.equals("1")) {
				pref.putString("downed_ad_id", "");
			} else if (status.equals("0")) {
				pref.putString("downed_ad_id", id);
			}
		}
    }
}
