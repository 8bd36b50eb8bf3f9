package com.cynono.push;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 点击推送通知: 取消通知, 打开广告网址
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if ("no_get".equals(intent.getStringExtra("notification_flag"))) {
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancel(intent.getIntExtra("no_id", 0));
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("no_app_url"))));
		}
		finish();
	}
}
