/*
 * Acts as Back for the single-word screen, so a tap on the root layout closes it.
 */
package com.renrenix.junior1.ui;

import android.view.View;

final class StudySingleClickListener implements View.OnClickListener {
    final StudySingleActivity activity;
    StudySingleClickListener(StudySingleActivity a) {
        this.activity = a;
    }
    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
