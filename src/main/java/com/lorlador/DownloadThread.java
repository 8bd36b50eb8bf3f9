package com.lorlador;

/**
 * 下载一个 offer, 文件名为 adId.apk
 */
final class DownloadThread extends Thread {
    final LorladorOfferHelpService service;
    private final AdItem ad;

    DownloadThread(LorladorOfferHelpService service, AdItem ad) {
        this.service = service;
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (ad.downloadTask.startDownload(ad.adId + ".apk")) {
            ad.downloaded = true;
        } else {
            // On failure the offer leaves the pending list, joins the failed list and is
            // forgotten. clearDownloading runs in either case.
            LorladorOfferHelpService.pendingOffers.remove(ad);
            LorladorOfferHelpService.failedOffers.add(ad);
            LorladorOfferHelpService.forgetOffer(ad);
        }
        LorladorOfferHelpService.clearDownloading(service);
    }
}
