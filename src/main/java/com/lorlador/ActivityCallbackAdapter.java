/*
 * Forwards each DownloadCallback call unchanged to the offer activity, so code that holds only the
 * callback can reach the activity's onFileReady and handleIntent.
 */
package com.lorlador;

import android.content.Intent;

import java.io.File;

final class ActivityCallbackAdapter implements DownloadCallback {
    final LorladorOfferActivity activity;

    ActivityCallbackAdapter(LorladorOfferActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFileReady(File apkFile, AdItem adItem) {
        activity.onFileReady(apkFile, adItem);
    }
    
    @Override
    public final void handleIntent(Intent intent) {
        activity.handleIntent(intent);
    }
}
