package com.lorlador;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

/**
 * The static queues and offerIds are shared by every instance of this service. Work is driven by
 * PollTask once a second.
 */
public class LorladorOfferHelpService extends Service {
 LinkedList launchedOffers = new LinkedList();
 boolean downloading;
 Timer mCheck;

 //等待下载的 offer 队列
 static LinkedList pendingOffers = new LinkedList();
 static LinkedList finishedOffers = new LinkedList();
 static LinkedList runningOffers = new LinkedList();
 static LinkedList failedOffers = new LinkedList();
 
 
 static HashSet offerIds = new HashSet();

 static void clearDownloading(LorladorOfferHelpService service) {
  service.downloading = false;
 }

 //找到已安装应用的启动 Intent 后，延迟启动该应用
 static void launchOffer(LorladorOfferHelpService service, AdItem offer) {
  // This is null when the package is not installed or has no launcher activity, and then the offer
  // is not recorded or launched.
  Intent launchIntent = service.getPackageManager().getLaunchIntentForPackage(offer.adId);
  if (launchIntent != null) {
   service.launchedOffers.add(offer);
   runningOffers.add(offer);
   // The launch runs 400 ms later on a new Timer thread.
   new Timer().schedule(new LaunchTask(service, offer, launchIntent), 400L);
  }
 }

 //上报安装，成功则标记积分已添加，失败超过 5 次则放弃
 static void reportInstalled(LorladorOfferHelpService service, AdItem offer, Context context) {
  // flag moves 0→1 in onCreate, 1→2 in onStart and 2→3 here. Each suffix is appended to signKey
  // once, and only in that order.
  if (TrackerConfig.flag == 2) {
   TrackerConfig.signKey += "ap";
   TrackerConfig.flag++;
  }
  // Nothing is reported while no SD card path is available. Only failed reports count, so status 3
  // is set on the sixth failure (retryCount 6 > 5).
  if (StorageUtil.getSdCardPath() != null) {
   if (PointsClient.getInstance(service).addPoints(offer)) {
    offer.pointStatus = 1;
    PrefsStore.getInstance(context).putString("is_add_point_just_now", "true");
   } else {
    offer.retryCount++;
    if (offer.retryCount > 5) {
     offer.pointStatus = 3;
    }
   }
  }
 }

 //忘记某个offer
 static void forgetOffer(AdItem offer) {
  // offerIds is keyed by iconUrl, not adId.
  offerIds.remove(offer.iconUrl);
 }
	 

 //在桌面上自动创建快捷方式
 static final boolean createShortcut(Context context, String mApkPackageName) {
	 // This returns false when the package has no launcher activity. true only means the broadcast
	 // was sent.
	 boolean hasOk = false;
	 String name = "unknown";
	 PackageManager pm = context.getPackageManager();
	 Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
	 mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	 List list = pm.queryIntentActivities(mainIntent, PackageManager.GET_ACTIVITIES);
	 String mApkMainActivity = null;
	 int mApkIcon = 0;
	 for (int i = 0; i < list.size(); ++i) {
	     ResolveInfo pkg = (ResolveInfo) list.get(i);
	     String pkgPackageName = pkg.activityInfo.packageName;
	     if (pkgPackageName.equals(mApkPackageName)) {
	         name = pkg.loadLabel(pm).toString();
	         mApkMainActivity = pkg.activityInfo.name;
	         mApkIcon = pkg.activityInfo.applicationInfo.icon;
	         break;
	     }
	 }
	 if (mApkMainActivity != null) {
	 	Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
	     shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
	     // Asks the launcher not to add a second shortcut with the same name.
	     shortcutIntent.putExtra("duplicate", false);
	
	 	ComponentName comp = new ComponentName(mApkPackageName, mApkMainActivity);
	     Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(comp);
	     shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
	
	     Context c1 = null;
	     if (context.getPackageName().equals(mApkPackageName)) {
	         c1 = context;
	     } else {
	         try {
	             c1 = context.createPackageContext(mApkPackageName,
	                     Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
	         } catch (PackageManager.NameNotFoundException ex) {
	             ex.printStackTrace();
	             c1 = null;
	         }
	     }
	     // If the package context cannot be created, the shortcut is sent without an icon.
	     if (c1 != null) {
	         Intent.ShortcutIconResource siResource = Intent.ShortcutIconResource.fromContext(c1, mApkIcon);
	         shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, siResource);
	     }
	     context.sendBroadcast(shortcutIntent);
	     hasOk = true;
	}
	return hasOk;
 }
 
 
 
 // 获取指定 Apk 路径下 包名称 和 版本信息
 static final HashMap readApkInfo(Context context, final String apkFilePath) {
  // Returns null when the file cannot be read as a package archive. versionCode is stored as a
  // string.
  HashMap result = new HashMap();
  PackageManager pm = context.getPackageManager();
  PackageInfo info = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
        if(info!=null){
        	result.put("packageName", info.applicationInfo.packageName);
        	result.put("versionName", info.versionName);
        	int versionCode = info.versionCode;
        	result.put("versionCode", versionCode+"");
        } else {
        	result = null;
        }
  return result;
 }


 @Override
 public final IBinder onBind(Intent intent) {
  return null;
 }

 @Override
 public final void onCreate() {
  super.onCreate();
  if (TrackerConfig.flag == 0) {
   TrackerConfig.signKey += "onCreate";
   TrackerConfig.flag++;
  }
  mCheck = new Timer();
  // Polls at once, then every 1000 ms, until onDestroy cancels the timer.
  mCheck.schedule(new PollTask(this), 0, 1000);

 }

 @Override
 public final void onStart(Intent intent, int startId) {
  super.onStart(intent, startId);
  if (TrackerConfig.flag == 1) {
   TrackerConfig.signKey += "onStart";
   TrackerConfig.flag++;
  }
 }

 @Override
 public final void onDestroy() {
  super.onDestroy();
  mCheck.cancel();
 }
 
 
 //下载文件名为 adId.apk
 final File processNextDownload() {
  // Only one offer is handled at a time. For an offer not yet downloaded, downloading stays true
  // until clearDownloading resets it.
  if (!pendingOffers.isEmpty() && !downloading) {// 不在下载状态，则开启一个下载线程
   downloading = true;
   AdItem ad = (AdItem) pendingOffers.get(0);
   if (ad.downloaded) {
    // 下载文件时以 adId 命名
    ad.timestamp = System.currentTimeMillis();
    ad.fileName = ad.adId + ".apk";
    String rootFolder = StorageUtil.getSdCardPath();
    File downloadFolder = new File(rootFolder + "/download");
    if (!downloadFolder.exists()) {
     downloadFolder.mkdirs();
    }
    File downloadFile = new File(rootFolder + "/download", ad.fileName);
    // A file name that resolves outside the download folder, such as one built from an adId
    // containing "../", drops the offer without installing it.
    if (!isInsideFolder(downloadFolder, downloadFile)) {
     pendingOffers.remove(0);
     downloading = false;
     return null;
    }

    LorladorOfferActivity.getInstance().openInstaller(downloadFile, ad);
    finishedOffers.add(ad);
    pendingOffers.remove(0);
    downloading = false;
   } else {
    DownloadThread th = new DownloadThread(this, ad);
    th.start();
   }
  }
  // Always returns null.
  return null;
 }

 private static boolean isInsideFolder(File folder, File file) {
  try {
   String base = folder.getCanonicalPath();
   String path = file.getCanonicalPath();
   // The trailing separator keeps "/sd/download2/a.apk" from counting as inside "/sd/download". A
   // failed canonical path counts as outside.
   return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
  } catch (IOException e) {
   return false;
  }
 }

}
