/*
 * Advances from the first study step to the second for the same word. It ignores taps within 500
 * ms of lastPlayed and any tap after one has already been accepted.
 */
package com.renrenix.junior1.ui;

import android.content.Intent;
import android.view.View;

import java.util.Date;

final class StudyFirstClickListener implements View.OnClickListener {
    final StudyFirstActivity activity;
    StudyFirstClickListener(StudyFirstActivity a) {
        this.activity = a;
    }
    @Override
    public final void onClick(View v) {
        Date now = new Date();
        long interval = Math.abs(now.getTime() - this.activity.lastPlayed);
        if (interval > 500 && !this.activity.answered) {
            // answered is set before the next screen starts, so a quick second tap cannot open it
            // twice.
            this.activity.answered = true;
            Intent i = new Intent(this.activity, StudySecondActivity.class);
            i.putExtra("intent_word", this.activity.word);
            this.activity.startActivity(i);
            // With no animation, the swap looks like one screen.
            this.activity.overridePendingTransition(0, 0);
            this.activity.finish();
        }
    }
}
