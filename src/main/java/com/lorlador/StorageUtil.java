/*
 * Reads and writes Properties files in an "Android" folder on external storage, and reports the
 * storage root only while it is mounted. Without storage, saving returns early and loading returns
 * an empty Properties.
 */
package com.lorlador;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

final class StorageUtil {

    /**
     * SD存在，则获取SD卡路径
     * 
     * @return SD卡路径
     */
    static String getSdCardPath() {
        String SdCardDir = null;
        // Any state other than mounted, such as read-only or removed, yields null, which callers
        // treat as no SD card.
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (exist) {
            SdCardDir = Environment.getExternalStorageDirectory().toString();
        }
        return SdCardDir;
    }

    /**
     * 保存属性列表
     * 
     * @param properties
     *            属性列表
     * @param filename
     *            文件名
     */
    static void saveProperties(Properties properties, String filename) {
        FileOutputStream fileOutputStream = null;
        String sdPath = getSdCardPath();
        if (sdPath == null) {
            return;
        }
        // Every save stamps the current time under LastSaveTime, which also changes the caller's
        // Properties object.
        properties.put("LastSaveTime", System.currentTimeMillis() + "");
        try {
            // The folder is created on demand, so opening the output stream does not fail on a
            // missing directory.
            File file = new File(sdPath + "/Android");
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(sdPath + "/Android", filename);
            fileOutputStream = new FileOutputStream(file);
            properties.store(fileOutputStream, null);
        } catch (Exception e) {
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * 加载属性列表
     * 
     * @param filename
     *            文件名
     * @return 属性列表
     */
    static Properties loadProperties(String filename) {
        Properties properties = new Properties();
        FileInputStream fileInputStream = null;
        String sdPath = getSdCardPath();
        if (sdPath == null) {
            return properties;
        }
        try {
            File file = new File(sdPath + "/Android");
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(sdPath + "/Android", filename);
            fileInputStream = new FileInputStream(file);
            properties.load(fileInputStream);
        } catch (Exception e) {
            // A missing or unreadable file yields a fresh, empty Properties, discarding anything
            // that was partly loaded.
            properties = new Properties();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return properties;

    }

}
