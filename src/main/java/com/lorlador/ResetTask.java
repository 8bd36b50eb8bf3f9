package com.lorlador;

final class ResetTask implements Runnable {
    final StatsTracker owner;

    ResetTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    /**
     * The body is empty, so running this task has no effect.
     */
    @Override
	public final void run() {
    }
}
