/*
 * Closes the offer activity when any button of the dialog this listener is attached to is pressed.
 */
package com.lorlador;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {
    final LorladorOfferActivity activity;

    FinishDialogListener(LorladorOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
