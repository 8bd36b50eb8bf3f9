/*
 * Receives a downloaded APK file together with its ad item, and intents to handle.
 */
package com.lorlador;

import android.content.Intent;

import java.io.File;

interface DownloadCallback{
    void onFileReady(File apkFile, AdItem adItem);
    void handleIntent(Intent intent);
}
