/*
 * Opens the system wireless settings screen as a new task when the view this listener is attached
 * to is clicked; the activity is used only to start it.
 */
package com.lorlador;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class WirelessSettingsListener implements View.OnClickListener {
    final LorladorOfferActivity activity;

    WirelessSettingsListener(LorladorOfferActivity activity) {
        this.activity = activity;
    }

    /**
     * 打开无线网络设置
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
