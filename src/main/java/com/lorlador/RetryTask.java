package com.lorlador;

final class RetryTask implements Runnable {
    final StatsTracker owner;

    RetryTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    @Override
	public final void run() {
        // Reports the owner's stored currency name and balance; resultListener must be non-null.
        owner.resultListener.onSuccess(owner.currencyName, owner.balance);
    }
}
