package com.lorlador;

final class StopTask implements Runnable {
    final StatsTracker owner;

    StopTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    /**
     * The body is empty, so running this task has no effect.
     */
    @Override
	public final void run() {
    }
}
