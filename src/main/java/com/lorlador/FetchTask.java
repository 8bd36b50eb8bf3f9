package com.lorlador;

import java.net.URLEncoder;

/**
 * 发送应用的 meta 信息, 成功后不再发送
 */
final class FetchTask implements Runnable {
    final StatsTracker owner;

    FetchTask(StatsTracker statstracker) {
        owner = statstracker;
    }

    @Override
	public final void run() {
        String query = owner.buildQueryString() + "&c=" + URLEncoder.encode(StatsTracker.buildMetaJson(owner.context));
        String s = StatsStore.request(TrackerConfig.metaUrl, query);
        // Only a status of "1" saves ism as true. Any other reply leaves ism untouched.
        if ("1".equals(StatsTracker.optJsonString(s, "status"))) {
            PrefsStore.getInstance(owner.context).putString("ism", "true");
        }
    }
}
