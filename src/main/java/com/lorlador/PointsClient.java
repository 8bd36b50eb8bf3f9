package com.lorlador;

import android.content.Context;

/**
 * 上报已安装的 offer, 为用户添加积分
 */
final class PointsClient {
    private static PointsClient instance;
    private final Context context;

    private PointsClient(Context context) {
        this.context = context;
    }

    static PointsClient getInstance(Context context) {
        if (instance == null) {
            instance = new PointsClient(context.getApplicationContext());
        }
        return instance;
    }

    final boolean addPoints(AdItem offer) {
        String query = StatsTracker.getInstance(context).buildQueryString() + "&pack_name=" + offer.adId;
        String s = StatsStore.request(TrackerConfig.addPointsUrl, query);
        return "1".equals(StatsTracker.optJsonString(s, "status"));
    }
}
