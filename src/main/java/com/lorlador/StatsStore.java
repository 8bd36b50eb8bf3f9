package com.lorlador;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;
import java.util.Set;

final class StatsStore {
    // 从积分墙安装的 offer 包名
    private static final String SETUPS_FILE = "lorlador_setups";

    /**
     * POST 请求
     * 
     * @return 服务器返回的内容, 连不上服务器时为 null
     */
    static String request(String url, String query) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(query.getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                body.write(buffer, 0, len);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static synchronized void addPackage(String packageName) {
        Properties setups = StorageUtil.loadProperties(SETUPS_FILE);
        setups.put(packageName, String.valueOf(System.currentTimeMillis()));
        StorageUtil.saveProperties(setups, SETUPS_FILE);
    }

    static synchronized Set getSetupPackages() {
        return StorageUtil.loadProperties(SETUPS_FILE).keySet();
    }

    /**
     * 保存页面参数 setups 中的包名, 以逗号分隔
     */
    static synchronized void saveSetups(String setups) {
        Properties properties = StorageUtil.loadProperties(SETUPS_FILE);
        for (String packageName : setups.split(",")) {
            if (!packageName.trim().equals("")) {
                properties.put(packageName.trim(), String.valueOf(System.currentTimeMillis()));
            }
        }
        StorageUtil.saveProperties(properties, SETUPS_FILE);
    }

    /**
     * 积分墙页面追加的参数
     */
    static String getUrlParams(Context context) {
        return "&extra=" + AdManager.encodeParams();
    }
}
