/*
 * Carries StartupThread's failure signal to the UI thread, where a dialog can be shown and the
 * activity finished.
 */
package com.renrenix.junior1.ui;

import android.os.Handler;
import android.os.Message;

import com.renrenix.junior1.R;
import com.renrenix.junior1.util.DialogHelper;

final class WelcomeHandler extends Handler {
    final WelcomeActivity activity;
    WelcomeHandler(WelcomeActivity a) {
        this.activity = a;
    }
    @Override
    public final void handleMessage(Message message) {
        /*
         * Startup failed: show the error message and close the activity.
         */
        DialogHelper.showMessage(this.activity, this.activity.getString(R.string.error_failed_starting_up));
        // Any message, whatever its what value, is treated as a failure.
        this.activity.finish();
    }
}
