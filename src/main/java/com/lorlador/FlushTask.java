package com.lorlador;

final class FlushTask implements Runnable {
    final StatsTracker owner;

    FlushTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    /**
     * The body is empty, so running this task has no effect.
     */
    @Override
	public final void run() {
    }
}
