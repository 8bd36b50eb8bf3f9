package com.lorlador;

/**
 * 积分墙上的一个 offer
 */
final class AdItem {
    // offer 的包名
    String adId;
    String name;
    String iconUrl;
    // 下载地址
    String downloadUrl;
    String fileName;
    long timestamp;
    // 已下载
    boolean downloaded;
    // 0 未上报, 1 积分已添加, 3 放弃
    int pointStatus;
    int retryCount;
    /**
     * Must be set before a DownloadThread runs, because run dereferences it.
     */
    DownloadTask downloadTask;
}
