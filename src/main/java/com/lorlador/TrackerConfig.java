package com.lorlador;

import android.content.Context;

final class TrackerConfig {
    static int flag = 0;
    static String signKey = "";
    static String locale = "";
    static String cidLabel = "cid";

    // 积分墙服务器地址, 由系统属性 lorlador.server 设置, 默认为本机
    static String serverUrl = System.getProperty("lorlador.server", "http://127.0.0.1:8790") + "/lorlador/";
    /**
     * This URL ends in ? so a query can be appended to it directly; the other URLs do not.
     */
    static String adListQueryUrl = serverUrl + "offers?";
    static String userAccountUrl = serverUrl + "account";
    static String submitUrl = serverUrl + "submit";
    static String metaUrl = serverUrl + "meta";
    static String onlineParamsUrl = serverUrl + "params";
    static String addPointsUrl = serverUrl + "points";

    static void setAppId(Context context, String appId) {
        PrefsStore.getInstance(context).putString("app_id", appId);
    }

    static String getAppId(Context context) {
        return PrefsStore.getInstance(context).getString("app_id", "");
    }

    static void setCId(Context context, String cid) {
        PrefsStore.getInstance(context).putString("cid", cid);
    }

    static String getCId(Context context) {
        return PrefsStore.getInstance(context).getString("cid", "");
    }
}
