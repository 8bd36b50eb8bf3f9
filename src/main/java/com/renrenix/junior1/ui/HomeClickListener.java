/*
 * Routes taps on the home screen's menu views by the numeric tag each view carries. Tags 1 to 3
 * open browsing, statistics and settings, and tag 4 depends on a stored preference.
 */
package com.renrenix.junior1.ui;

import android.content.Intent;
import android.view.View;

import com.renrenix.junior1.util.Prefs;
import com.renrenix.junior1.util.ToastHelper;

final class HomeClickListener implements View.OnClickListener {
    final HomeActivity activity;
    HomeClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // The tag must parse as an integer: a non-numeric tag throws NumberFormatException, and a
        // missing tag throws NullPointerException.
        int position = Integer.parseInt(v.getTag().toString());
        Intent i;
        switch (position) {
        case 1:
            i = new Intent(this.activity, BrowseActivity.class);
            this.activity.startActivity(i);
            break;
        case 2:
            i = new Intent(this.activity, StatisticsActivity.class);
            this.activity.startActivity(i);
            break;
        case 3:
            i = new Intent(this.activity, SettingActivity.class);
            this.activity.startActivity(i);
            break;
        case 4:
            // AdManager.openOfferActivity runs only when the yyh preference is "1"; with the
            // default "0" a toast is shown instead.
            if ("1".equals(Prefs.getString("yyh", "0"))) {
                com.lorlador.AdManager.openOfferActivity();
            } else {
                ToastHelper.show("no word need gas...");
            }
            break;
        // Any other tag value is ignored.
        default:
            break;
        }
    }
}
