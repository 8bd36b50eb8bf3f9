package com.lorlador;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class NetworkUtil {

    /**
     * 网络类型, 作为 net 参数
     */
    static String getCidWithNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Gives an empty string, never null, when there is no connectivity service or no active
        // network.
        return info == null ? "" : info.getTypeName();
    }

    /**
     * 已保存的参数值, 没有时保存并返回默认值
     */
    static String getOrInitPref(Context context, String key, String defaultValue) {
        PrefsStore prefs = PrefsStore.getInstance(context);
        // Null marks a missing key, so a saved empty string is kept and is not replaced by the
        // default.
        String value = prefs.getString(key, null);
        if (value == null) {
            value = defaultValue;
            prefs.putString(key, value);
        }
        return value;
    }
}
