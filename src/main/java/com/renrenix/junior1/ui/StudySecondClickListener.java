/*
 * Turns a rating-button tap into a score, hands it to ReviewScheduler, and opens the first study
 * step for the word the scheduler picks next. A tap counts only if it comes more than 500 ms after
 * lastPlayed and before any earlier tap was accepted.
 */
package com.renrenix.junior1.ui;

import android.content.Intent;
import android.view.View;

import com.renrenix.junior1.R;
import com.renrenix.junior1.domain.Word;
import com.renrenix.junior1.review.ReviewScheduler;

import java.util.Date;

final class StudySecondClickListener implements View.OnClickListener {
    final StudySecondActivity activity;
    StudySecondClickListener(StudySecondActivity a) {
        this.activity = a;
    }
    @Override
    public final void onClick(View v) {

        Date now = new Date();
        long interval = Math.abs(now.getTime() - this.activity.lastPlayed);
        if (interval > 500 && !this.activity.answered) {
        activity.answered = true;

            // The first to fourth buttons give scores 5, 4, 3 and 2, and an unknown id gives 0;
            // for example, tapping third_button records 3.
            int evaluation = 0;
            int id = v.getId();
            switch (id) {
            case R.id.first_button:
                evaluation = 5;
                break;
            case R.id.second_button:
                evaluation = 4;
                break;
            case R.id.third_button:
                evaluation = 3;
                break;
            case R.id.fourth_button:
                evaluation = 2;
                break;
            default:
                evaluation = 0;
                break;
            }

            // Record the evaluation; determine the next word; then
            // start the study first flow.

            ReviewScheduler.recordResult(this.activity.word, evaluation);
            // Called after recordResult, so the scheduler already holds this rating when it
            // chooses the next word.
            Word nextWord = ReviewScheduler.nextWord();

            final Intent i = new Intent(this.activity, StudyFirstActivity.class);
            i.putExtra("intent_word", nextWord);
            this.activity.startActivity(i);
            this.activity.overridePendingTransition(0, 0);
            // Finishing this screen means the study loop does not pile up screens on the back
            // stack.
            this.activity.finish();
        }
    }
}
