package com.lorlador;

final class SendTask implements Runnable {
    final StatsTracker owner;

    SendTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    @Override
	public final void run() {
        // Reports failure to the owner's resultListener, which must be non-null.
        owner.resultListener.onFailure();
    }
}
