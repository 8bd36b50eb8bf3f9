package com.lorlador;

import android.content.Intent;

import java.util.TimerTask;

/**
 * 启动已安装的 offer
 */
final class LaunchTask extends TimerTask {
    final LorladorOfferHelpService service;
    private final Intent intent;

    LaunchTask(LorladorOfferHelpService service, AdItem offer, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public final void run() {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }
}
