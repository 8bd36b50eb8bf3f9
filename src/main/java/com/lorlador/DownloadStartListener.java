/*
 * Handles a WebView download request for an offer. It checks external storage, starts the helper
 * service once, and parses the URL into an ad item. It then either queues a new download or
 * launches the app if it is already installed. Queued items go into the help service's shared
 * pendingOffers list with a DownloadTask attached, and offerIds, keyed by icon URL, stops the same
 * offer from being queued twice. Any exception is swallowed, so a URL that fails to parse simply
 * does nothing.
 */
package com.lorlador;

import android.content.Intent;
import android.webkit.DownloadListener;

import java.util.Iterator;

final class DownloadStartListener implements DownloadListener {

    final LorladorOfferActivity activity;

    DownloadStartListener(LorladorOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        try {
            // Without mounted external storage no APK can be saved, so the user is told and
            // nothing is queued.
            if (StorageUtil.getSdCardPath() == null) {
                LorladorOfferActivity.showToast("无SD卡！");
                return;
            }
            // The service-started flag means only the first download request in the process starts
            // the service.
            if (!LorladorOfferActivity.isServiceStarted()) {
                LorladorOfferActivity.setServiceStarted();
                Intent intent = new Intent(activity, AdManager.serviceClass);
                activity.startService(intent);
            }
            AdItem adItem = LorladorOfferActivity.parseAdItem(url);
            String adId = adItem.adId;
            String iconUrl = adItem.iconUrl;
            Intent intent = LorladorOfferActivity.instance.getPackageManager()
                    .getLaunchIntentForPackage(adId);
            // A null launch intent means the package named by adId is not installed, so the offer
            // takes the download path.
            if (intent == null) {
                // Duplicates are detected by icon URL, not by ad id, so two items with the same
                // icon URL count as one offer.
                if (LorladorOfferHelpService.offerIds.contains(iconUrl)) {
                    LorladorOfferActivity.showToast(adItem.name + " 已加入下载任务中或已下载完成！");
                } else {
                    LorladorOfferHelpService.offerIds.add(iconUrl);
                    LorladorOfferActivity.showToast(adItem.name + "已加入下载队列...请稍候...");
                    StatsStore.addPackage(adItem.adId);
                    DownloadTask task = new DownloadTask(activity, adItem.downloadUrl,
                            adItem.name + ",准备下载!", adItem.name, "准备下载! ");
                    adItem.downloadTask = task;
                    // Stores the WebView's current page in the task, so an interrupted download's
                    // notification can carry it back to the activity.
                    task.setCurrentPageUrl(activity.webView.getUrl());
                    LorladorOfferHelpService.pendingOffers.add(adItem);
                }
            } else {
                // Only packages in the setup list are tracked as running; other installed apps are
                // just launched.
                if (StatsStore.getSetupPackages().contains(adId)) {
                    adItem.timestamp = System.currentTimeMillis();
                    int checkRunning = 0;
                    Iterator<AdItem> listRunning = LorladorOfferHelpService.runningOffers.iterator();
                    while (listRunning.hasNext()) {
                        AdItem ai = listRunning.next();
                        if (ai.adId.equals(adItem.adId)) {
                            checkRunning++;
                        }
                    }
                    // Added only when no running item has the same ad id, so repeated launches do
                    // not create duplicate entries.
                    if (checkRunning <= 0) {
                        LorladorOfferHelpService.runningOffers.add(adItem);
                        StatsStore.addPackage(adItem.adId);
                    }
                    LorladorOfferActivity.instance.startActivity(intent);
                } else {
                    LorladorOfferActivity.instance.startActivity(intent);
                }
            }
        } catch (Exception e) {

        }
    }
}
