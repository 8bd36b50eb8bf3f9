/*
 * WebView client for the local web screen that sends every link navigation to an external viewer
 * through an ACTION_VIEW intent.
 */
package com.renrenix.junior1.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LocalWebViewClient extends WebViewClient {
    final LocalWebActivity activity;
    
    LocalWebViewClient(LocalWebActivity a) {
        this.activity = a;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        // Load errors are ignored.
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.activity.startActivity(intent);
        // Returning true tells the WebView not to load the URL itself, so the page shown in the
        // view never navigates away.
        return true;
    }
}
