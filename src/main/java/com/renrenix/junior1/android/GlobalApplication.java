/*
 * Holds process-wide state that is set up once when the application starts: the shared database
 * helper, the application context, one reusable toast and two typefaces loaded from assets. Other
 * classes read these static fields directly, so they can be used only after onCreate has run.
 * finishAll finishes every context held in the activities set and then empties the set.
 */
package com.renrenix.junior1.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import com.renrenix.junior1.db.DBOpenHelper;
import com.renrenix.junior1.util.AppResources;
import com.renrenix.junior1.util.Logger;
import com.renrenix.junior1.util.ToastHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * 全局变量
 */
public class GlobalApplication extends Application {

    public static DBOpenHelper dbHelper;

    public static Context appContext;

    /** 所有启动的Activity */
    public static Set<Context> activities = new HashSet<Context>();
    
    @Override
    public void onCreate() {
        super.onCreate();
        // The context is stored before the helper is built because the helper, Prefs and DbCopier
        // all read this static field.
        appContext = this.getApplicationContext();
        dbHelper = new DBOpenHelper(appContext);

        // 创建Toast
        ToastHelper.toast = Toast.makeText(appContext, "", Toast.LENGTH_LONG);

        // 创建全局字体
        AppResources.phoneticTypeface = Typeface.createFromAsset(getAssets(), "font/segoeui.ttf");
        AppResources.wordTypeface = Typeface.createFromAsset(getAssets(), "font/timesnewroman.ttf");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // This releases the database opened through the shared helper, which every WordDao
        // instance uses.
        dbHelper.close();
    }

    /**
     * 退出应用关闭所有的Activity
     */
    public static void finishAll() {
        // Each element is cast to Activity, so a plain Context in the set would throw
        // ClassCastException here.
        for (Context context : activities) {
            Logger.info("finishAll context = " + context);
            ((Activity) context).finish();
        }

        // The set is cleared after the loop, not inside it, so iteration never sees a concurrent
        // modification.
        activities.clear();
    }

}
