package com.lorlador;

import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.TimerTask;

/**
 * 每秒检查: 开始下一个下载; 已安装的 offer 上报积分后启动
 */
final class PollTask extends TimerTask {
    final LorladorOfferHelpService service;

    PollTask(LorladorOfferHelpService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.processNextDownload();
        PackageManager pm = service.getPackageManager();
        Iterator<AdItem> finished = LorladorOfferHelpService.finishedOffers.iterator();
        while (finished.hasNext()) {
            AdItem offer = finished.next();
            if (pm.getLaunchIntentForPackage(offer.adId) == null) {
                continue;
            }
            if (offer.pointStatus == 0) {
                LorladorOfferHelpService.reportInstalled(service, offer, service);
            }
            if (offer.pointStatus == 1) {
                LorladorOfferHelpService.launchOffer(service, offer);
                LorladorOfferHelpService.forgetOffer(offer);
                finished.remove();
            }
        }
    }
}
