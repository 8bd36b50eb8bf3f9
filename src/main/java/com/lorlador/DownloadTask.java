/*
 * Downloads one APK over HTTP into the external download folder and keeps a custom progress
 * notification up to date. The constructor builds and posts the notification. startDownload then
 * streams the file, refreshes progress at most about twice a second, and on success turns the
 * notification into an install prompt. It also records the APK's package name with its
 * notification id in a shared static map. On failure the notification is marked interrupted, and
 * tapping it reopens the offer activity with the saved page URL. Layout and view ids are found by
 * reflection on the host app's R classes.
 */
package com.lorlador;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * startDownload performs blocking network and file I/O, so it belongs off the UI thread, where
 * Android disallows network access.
 */
final class DownloadTask {
    private int notificationId;
    private Notification notification;
    private NotificationManager notificationManager;
    private String url;
    private String downloadDir;
    private boolean paused;
    private String currentPageUrl;
    private Context context;
    HttpURLConnection connection;
    /**
     * Static counter shared by all tasks; each constructor takes the next value, so tasks get
     * distinct notification ids starting from 0.
     */
    private static int notificationCounter;// 通知ID计数
    /**
     * Refreshed on every chunk read, so it shows when the download last made progress; it is
     * package-visible for other classes to read.
     */
    long lastUpdateTime = System.currentTimeMillis();
    /**
     * Maps the package name of each downloaded APK to its notification id as an Integer, filled
     * only after a successful download.
     */
    private static HashMap installedTasks = new HashMap();
    /**
     * Incremented for each failure notification, so every such PendingIntent is distinct and
     * carries its own currentPageUrl extra instead of reusing an earlier one.
     */
    private static int requestCode = 10000;// 请求值

    /**
     * 实例化
     * 
     * @param appContext
     *            上下文
     * @param downloadUrl
     *            下载地址
     * @param tickerText
     *            信息文字
     * @param title
     *            标题
     * @param text
     *            信息
     */
    DownloadTask(Context appContext, String downloadUrl, String tickerText, String title,
            String text) {
        try {
            context = appContext;
            // downloadDir is built as <parent>/<name>/download from this root, which is the root
            // path plus "/download".
            File path = Environment.getExternalStorageDirectory();
            // 下载目录下的下载文件
            downloadDir = path.getParent() + "/" + path.getName() + "/download";
            url = downloadUrl;
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // 创建下载通知
            notification = new Notification(android.R.drawable.stat_sys_download, tickerText, 0);
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context,
                    LorladorOfferActivity.class), 0);
            notification.contentIntent = pendingIntent;
            // The custom layout and its views are looked up by name; if the host app lacks one,
            // getResourceId yields 0.
            notification.contentView = new RemoteViews(context.getPackageName(),
                    getResourceId("layout", "download_notification"));
            notification.contentView.setProgressBar(getResourceId("id", "progress_bar"), 100, 0,
                    false);// 进度条
            notification.contentView.setTextViewText(getResourceId("id", "progress_text"), "0%");
            notification.contentView.setTextViewText(getResourceId("id", "title"), title);// 标题
            notification.contentView.setTextViewText(getResourceId("id", "description"), text);// 信息
            notification.contentView.setImageViewResource(getResourceId("id", "appIcon"),
                    android.R.drawable.stat_sys_download);

            notificationId = notificationCounter++;
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {

        }

    }

    /**
     * 获得资源ID
     * 
     * @param type
     *            R的内部类
     * @param className
     *            资源名
     * @return 资源ID
     */
    static int findResourceId(Context context, String type, String className) {
        try {
            // For example, type "id" resolves to the class "<package>.R$id", and the public static
            // field named className is read from it.
            Class classR = Class.forName(context.getPackageName() + ".R$" + type);
            Field field = classR.getField(className);
            // For a static field the argument to get is ignored; the Integer read is converted
            // through its string form, and any lookup error gives 0.
            return Integer.parseInt(field.get(field.getName()).toString());
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 获得资源ID
     * 
     * @param type
     *            R的内部类
     * @param className
     *            资源名
     * @return 资源ID
     */
    private int getResourceId(String type, String className) {
        try {
            Class classR = Class.forName(context.getPackageName() + ".R$" + type);
            Field field = classR.getField(className);
            return Integer.parseInt(field.get(field.getName()).toString());
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 获取已下载APK的包名与通知ID
     * 
     * @return 集合
     */
    public synchronized static HashMap getInstalledTasks() {
        return installedTasks;
    }

    /**
     * 开始下载
     * 
     * @param fileName
     *            文件名
     * @return 下载
     */
    final boolean startDownload(String fileName) {
        InputStream inputStream = null;
        FileOutputStream outStream = null;
        try {
            URL url = new URL(this.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            // Requesting identity encoding keeps the body uncompressed, so getContentLength
            // matches the bytes actually read and the percentages stay correct.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();
            inputStream = connection.getInputStream();
            notificationManager.notify(notificationId, notification);
            byte[] buffer = new byte[4096];
            int len = 0;
            int downloadedBytes = 0;
            // Get ContentLength
            int contentLength = connection.getContentLength();
            // create file directory
            File folder = new File(StorageUtil.getSdCardPath() + "/download");
            // The download folder is created first, so opening the output file does not fail on a
            // missing directory.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(downloadDir, fileName);
            outStream = new FileOutputStream(file);
            lastUpdateTime = System.currentTimeMillis();
            notification.contentView.setTextViewText(getResourceId("id", "description"), "正在下载");
            notificationManager.notify(notificationId, notification);
            int prog = 0;
            long lastTime = System.currentTimeMillis();
            while ((len = inputStream.read(buffer)) > 0) {

                lastUpdateTime = System.currentTimeMillis();

                outStream.write(buffer, 0, len);
                downloadedBytes += len;
                // Computed in float so that downloadedBytes * 100 cannot overflow an int; for
                // example, 1,500,000 of 3,000,000 bytes gives 50. An unknown length (-1) keeps it
                // at 0.
                prog = contentLength > 0 ? (int) (downloadedBytes * 100.0F / contentLength) : 0;
                long currentSystem = lastUpdateTime;
                // Notifications are limited to one per 500 ms; chunks that arrive sooner only
                // advance the counters.
                if (currentSystem - lastTime > 500) {
                    notification.contentView.setProgressBar(getResourceId("id", "progress_bar"),
                            100, prog, false);
                    notification.contentView.setTextViewText(getResourceId("id", "progress_text"),
                            prog + "%");
                    notificationManager.notify(notificationId, notification);
                    lastTime = currentSystem;
                }
            }
            inputStream.close();
            outStream.close();
            Thread.sleep(200);
            //
            // Install afterDownload file.
            //
            notification.contentIntent = pendingIntent(file);
            notification.contentView.setTextViewText(getResourceId("id", "description"), "点击安装！");
            notification.contentView.setProgressBar(getResourceId("id", "progress_bar"), 100, 100,
                    false);
            notification.contentView.setTextViewText(getResourceId("id", "progress_text"), "100%");
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.icon = android.R.drawable.stat_sys_download_done;
            notificationManager.notify(notificationId, notification);
            // 读取APK的包信息
            HashMap apkInfo = new HashMap();
            // getPackageArchiveInfo returns null for a file that is not a parseable APK; in that
            // case nothing is recorded, but the method still returns true.
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(
                    file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                apkInfo.put("packageName", packageInfo.applicationInfo.packageName);
                apkInfo.put("versionName", packageInfo.versionName);
                apkInfo.put("versionCode", String.valueOf(packageInfo.versionCode));
            } else {
                apkInfo = null;
            }
            if (apkInfo != null) {
                String packageName = (String) apkInfo.get("packageName");
                // Keyed by package name, so a later download of the same package replaces the
                // earlier notification id.
                getInstalledTasks().put(packageName, Integer.valueOf(notificationId));
            }
            return true;
        } catch (Exception e) {
            try {
                // Cleanup errors, including calls on streams that were never opened, are swallowed
                // so that the notification is still updated below.
                connection.disconnect();
                inputStream.close();
                outStream.close();
            } catch (Exception ex) {
            }
            notification.contentView.setTextViewText(getResourceId("id", "description"), "下载中断");
            Intent intent = new Intent(context, LorladorOfferActivity.class);
            Bundle bundle = new Bundle();
            // The page URL given to setCurrentPageUrl is passed as the currentPageUrl extra to the
            // activity opened from this notification.
            bundle.putString("currentPageUrl", currentPageUrl);
            intent.putExtras(bundle);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode++, intent,
                    0);
            notification.contentIntent = pendingIntent;
            notificationManager.notify(notificationId, notification);
            return false;
        }
    }

    /**
     * Pending Intent
     * 
     * @param file
     * @return Pending Intent
     */
    private PendingIntent pendingIntent(File file) {
        // ACTION_VIEW with the APK MIME type hands the file to the system package installer.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        return pendingIntent;
    }

    /**
     * 设置当前页面URL
     * 
     * @param value
     *            URL
     */
    public final void setCurrentPageUrl(String value) {
        currentPageUrl = value;
    }

}
