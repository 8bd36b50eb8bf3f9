/*
 * Runs the welcome screen's startup work in the background. After a one-second pause it resets the
 * review scheduler and copies the database on first launch. It then opens home and closes the
 * welcome screen.
 */
package com.renrenix.junior1.ui;

import com.renrenix.junior1.review.ReviewScheduler;
import com.renrenix.junior1.util.DbCopier;
import com.renrenix.junior1.util.Navigator;
import com.renrenix.junior1.util.Prefs;

final class StartupThread extends Thread {
    final WelcomeActivity activity;

    StartupThread(WelcomeActivity a) {
        this.activity = a;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1000);
            ReviewScheduler.reset();
            // copy_database becomes 1 only after a successful copy, so a failed copy is retried on
            // the next launch.
            if (Prefs.getInt("copy_database", 0) == 0) {
                boolean ensured = DbCopier.ensureDatabaseCopied();
                if (!ensured) {
                    // On failure the welcome handler is messaged rather than touching the UI from
                    // this thread.
                    this.activity.handler.sendEmptyMessage(0);
                } else {
                    Prefs.putInt("copy_database", 1);
                    Navigator.launchHome(this.activity);
                    this.activity.finish();
                }
            } else {
                Navigator.launchHome(this.activity);
                this.activity.finish();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
