package com.lorlador;

final class LoadStateListener implements AdListener {
    final LorladorOfferActivity activity;

    LoadStateListener(LorladorOfferActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String url, long totalConnection) {
        if (totalConnection == 0)
            activity.finished = true;
        activity.lastUrl = url;
    }

    @Override
    public final void onFailure() {
    }
}
