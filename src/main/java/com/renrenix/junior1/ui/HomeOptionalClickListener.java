/*
 * Starts study from the home screen when the view is tapped, but only if the yyh preference equals
 * "1"; otherwise the tap does nothing.
 */
package com.renrenix.junior1.ui;

import android.view.View;

import com.renrenix.junior1.util.Prefs;

final class HomeOptionalClickListener implements View.OnClickListener {
    final HomeActivity activity;
    HomeOptionalClickListener(HomeActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        if ("1".equals(Prefs.getString("yyh", "0"))) {
            HomeActivity.startStudy(this.activity);
        }
    }
}
