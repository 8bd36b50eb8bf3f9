/*
 * Caches a word row's three text views, so getView skips findViewById when a row is reused.
 */
package com.renrenix.junior1.ui;

import android.widget.TextView;

final class ViewHolder {

    TextView titleView;
    TextView wordView;
    TextView meaningView;
    final BrowseActivity browseActivity;

    ViewHolder(BrowseActivity a) {
        this.browseActivity = a;
    }
}
