package com.lorlador;

final class SetErrorListenerTask implements Runnable {
    final StatsTracker owner;

    SetErrorListenerTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    @Override
	public final void run() {
        owner.submitParams();
        String s = StatsStore.request(TrackerConfig.userAccountUrl, owner.buildQueryString());
        String balance = StatsTracker.optJsonString(s, "user_account");
        // Success needs status "1" and a digit-only balance, which also keeps parseLong from
        // seeing a sign or an empty string. A failed reply is kept in accountStatus for
        // refreshRunnable.
        if (!"1".equals(StatsTracker.optJsonString(s, "status")) || !balance.matches("\\d+")) {
            owner.accountStatus = s;
            owner.handler.post(owner.refreshRunnable);
            return;
        }
        StatsTracker.setBalance(owner, Long.parseLong(balance));
        owner.handler.post(owner.flushRunnable);
    }
}
