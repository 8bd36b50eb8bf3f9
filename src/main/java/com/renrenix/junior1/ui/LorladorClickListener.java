/*
 * Dialog button handler that calls AdManager.openOfferActivity for any button pressed; it does not
 * dismiss the dialog.
 */
package com.renrenix.junior1.ui;

import android.content.DialogInterface;

final class LorladorClickListener implements
        DialogInterface.OnClickListener {
    final HomeActivity activity;

    LorladorClickListener(HomeActivity a) {
        this.activity = a;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.lorlador.AdManager.openOfferActivity();
    }
}
