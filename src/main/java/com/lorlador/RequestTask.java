package com.lorlador;

/**
 * 请求在线参数 key, 把参数值交给回调
 */
final class RequestTask implements Runnable {
    final StatsTracker owner;
    private final String key;
    private final String defaultValue;
    private final ResultCallback callback;

    RequestTask(StatsTracker statstracker, String key, String defaultValue, ResultCallback callback) {
        owner = statstracker;
        this.key = key;
        this.defaultValue = defaultValue;
        this.callback = callback;
    }

    @Override
	public final void run() {
        String s = StatsStore.request(TrackerConfig.onlineParamsUrl, owner.buildQueryString() + "&key=" + key);
        String value = StatsTracker.optJsonString(s, key);
        if (value == null || value.equals("") || value.equals("-1")) {
            value = NetworkUtil.getOrInitPref(owner.context, key, defaultValue);
        }
        owner.handler.post(new ResultTask(callback, value));
    }
}
