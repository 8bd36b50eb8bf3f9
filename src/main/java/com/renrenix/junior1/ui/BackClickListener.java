/*
 * Forwards a tap on the bound view to the activity's onBackPressed, so the view acts as a Back
 * button.
 */
package com.renrenix.junior1.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final BaseFunctionActivity activity;
    BackClickListener(BaseFunctionActivity a) {
        this.activity = a;
    }
    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
