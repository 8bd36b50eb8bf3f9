/*
 * Handles taps on study-screen controls by view id. Only the voice view is acted on, and it
 * replays the word's audio through the activity.
 */
package com.renrenix.junior1.ui;

import android.view.View;

import com.renrenix.junior1.R;
import com.renrenix.junior1.util.Logger;

final class StudyClickListener implements View.OnClickListener {
    final BaseStudyActivity activity;
    StudyClickListener(BaseStudyActivity ba) {
        this.activity = ba;
    }
    @Override
    public final void onClick(View v) {
        Logger.error("");
        int id = v.getId();
        switch (id) {
        case R.id.voice:
            this.activity.playVoice();
            break;
        // Taps on views with any other id are ignored.
        default:
            break;
        }
    }
}
