/*
 * Runs the activity's load method, so loading can be posted as a Runnable.
 */
package com.lorlador;

final class LoaderRunnable implements Runnable {
    final LorladorOfferActivity activity;

    LoaderRunnable(LorladorOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.load();
    }
};
