/*
 * Dialog click listener with an empty onClick, for buttons that should take no action of their
 * own.
 */
package com.lorlador;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {
    final LorladorOfferActivity activity;

    NoopClickListener(LorladorOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        
    }
}
