package com.lorlador;

/**
 * Runnable holding its tracker; run does no work.
 */
final class UserIdReader implements Runnable {
	UserIdReader(StatsTracker tracker) {
		owner = tracker;
	}
	final StatsTracker owner;

	@Override
	public final void run() {
	}
}
