/*
 * Opens HomeActivity from the given context with a plain explicit intent, adding no flags or
 * extras.
 */
package com.renrenix.junior1.util;

import android.content.Context;
import android.content.Intent;

import com.renrenix.junior1.ui.HomeActivity;

/**
 * 全局Activity跳转
 */
public final class Navigator {

    public static void launchHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

}
