package com.lorlador;

final class RefreshTask implements Runnable {
    final StatsTracker owner;

    RefreshTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    /**
     * The body is empty, so running this task has no effect.
     */
    @Override
	public final void run() {
    }
}
