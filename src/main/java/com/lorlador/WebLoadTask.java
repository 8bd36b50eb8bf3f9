package com.lorlador;

import android.content.Context;
import android.webkit.WebView;

final class WebLoadTask implements Runnable {
    private final WebView webView;
    private final String baseUrl;
    private final Context appContext;
    final StatsTracker owner;
    WebLoadTask(StatsTracker statstracker, WebView webview, String s, Context context) {
        owner = statstracker;
        webView = webview;
        baseUrl = s;
        appContext = context;
    }

    @Override
	public final void run() {
        try {
            // String.valueOf turns a null baseUrl into "null". Any exception from loading the page
            // is swallowed.
            webView.loadUrl((new StringBuilder(String.valueOf(baseUrl))).append(StatsStore.getUrlParams(appContext)).toString());
        } catch (Exception ex) {
        }
    }
}
