/*
 * Shows a page bundled under the assets web folder in a WebView, taking the file name and the
 * title from the webview_url and webview_title extras. It extends Activity directly rather than
 * BaseActivity, so it adds itself to GlobalApplication.activities in onResume and removes itself
 * in onStop.
 */
package com.renrenix.junior1.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrenix.junior1.R;
import com.renrenix.junior1.android.GlobalApplication;

public class LocalWebActivity extends Activity {
	protected TextView titleView;
	protected RelativeLayout backLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_localweb);
		
		String title = getIntent().getStringExtra("webview_title");
		this.backLayout = (RelativeLayout) findViewById(R.id.base_back_layout);		
		// The layout must contain base_back_layout, because here it is used without a null check.
		this.backLayout.setOnClickListener(new LocalBackClickListener(this));
		titleView = (TextView) findViewById(R.id.base_title);
		if (title != null) {
			titleView.setText(title);
		}

		String url = getIntent().getStringExtra("webview_url");

		WebView webview = (WebView)findViewById(R.id.webview);
		webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings setting = webview.getSettings();
		setting.setPluginsEnabled(true);
		setting.setJavaScriptEnabled(true);
		webview.setWebViewClient(new LocalWebViewClient(this));
		webview.loadUrl("file:///android_asset/web/" + url);
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Registers the activity instance itself, not a context field as BaseActivity does.
        GlobalApplication.activities.add(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GlobalApplication.activities.remove(this);
    }
}
