/*
 * Dialog button handler that closes all activities through GlobalApplication.finishAll, then asks
 * ActivityManager to restart this app's package by name.
 */
package com.renrenix.junior1.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renrenix.junior1.android.GlobalApplication;

final class RestartClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    
    RestartClickListener(HomeActivity a) {
        this.activity = a;
    }

    /**
     * restartPackage is deprecated in the platform API, hence the warning suppression.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GlobalApplication.finishAll();
        try {
            // getPackageInfo declares NameNotFoundException even for the app's own package, so it
            // is caught and only logged, skipping the restart.
            PackageInfo info = this.activity.getPackageManager().getPackageInfo(
                    this.activity.getPackageName(), 0);
            ActivityManager am = (ActivityManager) this.activity
                    .getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(info.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
