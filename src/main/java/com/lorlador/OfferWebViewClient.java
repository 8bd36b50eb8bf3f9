/*
 * Drives the offer page WebView by showing the loading view while a page loads, hiding it when the
 * page is done, and reacting to special URLs. A "dianjoy:return" URL closes the activity or steps
 * back, and a wtai call link opens the dialer. Other links are parsed into an ad item, so an
 * installed offer app is launched instead of loading the page. A non-empty "setups" query
 * parameter of each started page is saved through StatsStore.
 */
package com.lorlador;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Iterator;
import java.util.Map;

final class OfferWebViewClient extends WebViewClient {
    final LorladorOfferActivity activity;

    OfferWebViewClient(LorladorOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The return URL ends the activity at once, before the loading view is shown.
        if (url.equals("dianjoy:return")) {
            activity.finish();
            return;
        }
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingView.bringToFront();
        Map map = LorladorOfferActivity.parseUrlParams(url);
        String setups = (String) map.get("setups");
        if ((setups != null) && !setups.equals("")) {
            StatsStore.saveSetups(setups);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        // The error is reported to the activity, and the WebView is hidden so the failed page is
        // not shown.
        activity.onLoadError();
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Unlike onPageStarted, this first gives the activity's back handling a chance; the
        // activity finishes only when that returns false.
        if (url.equals("dianjoy:return")) {
            if (!activity.handleBackPressed())
                activity.finish();
            return true;
        }
        if (url.startsWith("wtai://wp/mc;")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + url.substring("wtai://wp/mc;".length())));
            activity.startActivity(intent);
            return true;
        }

        // Without external storage, every other URL stops here, and returning true keeps the
        // WebView from loading it.
        if (StorageUtil.getSdCardPath() == null){
            LorladorOfferActivity.showToast("无SD卡！");
            return true;
        }
        if (!LorladorOfferActivity.isServiceStarted()) {
            LorladorOfferActivity.setServiceStarted();
            Intent intent = new Intent(activity, AdManager.serviceClass);
            activity.startService(intent);
        }
        AdItem adItem = LorladorOfferActivity.parseAdItem(url);
        String adId = adItem.adId;
        Intent intent = LorladorOfferActivity.instance.getPackageManager().getLaunchIntentForPackage(adId);
        // Installed offer apps are launched and the URL is consumed; for apps that are not
        // installed, the URL falls through to super so the WebView loads it normally.
        if (intent != null) {
            if (StatsStore.getSetupPackages().contains(adId)) {
                adItem.timestamp = System.currentTimeMillis();
                int checkRunning = 0;
                Iterator<AdItem> listRunning = LorladorOfferHelpService.runningOffers.iterator();
                AdItem ai = null;
                while (listRunning.hasNext()) {
                    ai = listRunning.next();
                    if (ai.adId.equals(adItem.adId)) {
                        checkRunning++;
                    }
                }
                // Same rule as in the download listener: at most one running entry is added per ad
                // id.
                if (checkRunning <= 0) {
                    LorladorOfferHelpService.runningOffers.add(adItem);
                    StatsStore.addPackage(adItem.adId);
                }
                LorladorOfferActivity.instance.startActivity(intent);
            } else {
                LorladorOfferActivity.instance.startActivity(intent);
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
