/*
 * Records a successful load: a zero balance marks the activity finished, and the currency name is
 * kept either way. Failures are ignored.
 */
package com.lorlador;

final class LoadStateListener implements AdListener {
    final LorladorOfferActivity activity;

    LoadStateListener(LorladorOfferActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String currencyName, long balance) {
        if (balance == 0)
            activity.finished = true;
        activity.currencyName = currencyName;
    }

    @Override
    public final void onFailure() {
    }
}
