/*
 * Routes the Back key first through the WebView's history, going back one page while one exists,
 * and only then to the activity's own back handling.
 */
package com.lorlador;

import android.view.KeyEvent;
import android.view.View;

final class KeyBackListener implements View.OnKeyListener {
    final LorladorOfferActivity activity;

    KeyBackListener(LorladorOfferActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack();
                    return true;
                } else {
                    // The activity's return value decides whether the key press counts as
                    // consumed.
                    return activity.handleBackPressed();
                }
            }
        }
        return false;
    }
}
