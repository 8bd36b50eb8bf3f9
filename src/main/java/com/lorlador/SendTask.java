package com.lorlador;

final class SendTask implements Runnable {
    final StatsTracker owner;

    SendTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    @Override
	public final void run() {
        AdListener pageviewlistener = owner.resultListener;
        String s = owner.accountStatus;
        pageviewlistener.onFailure();
    }
}
