/*
 * Makes a tapped view act as Back for the local web screen by calling its onBackPressed.
 */
package com.renrenix.junior1.ui;

import android.view.View;

final class LocalBackClickListener implements View.OnClickListener {
    final LocalWebActivity activity;
    LocalBackClickListener(LocalWebActivity a) {
        this.activity = a;
    }
    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
