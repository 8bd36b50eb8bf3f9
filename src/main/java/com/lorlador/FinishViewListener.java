/*
 * Finishes the offer activity when the view this listener is attached to is clicked.
 */
package com.lorlador;

import android.view.View;

final class FinishViewListener implements View.OnClickListener {
    final LorladorOfferActivity activity;

    FinishViewListener(LorladorOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
