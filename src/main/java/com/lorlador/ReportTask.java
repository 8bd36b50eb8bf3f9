package com.lorlador;

final class ReportTask implements Runnable {
    final StatsTracker owner;

    ReportTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    @Override
	public final void run() {
        // Only delegates to submitParams, on whatever thread runs this task.
        owner.submitParams();
    }
}
