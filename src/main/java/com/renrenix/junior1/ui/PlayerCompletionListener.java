/*
 * Releases the MediaPlayer when its playback completes; after this the player cannot be reused.
 */
package com.renrenix.junior1.ui;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final BaseStudyActivity activity;
    PlayerCompletionListener(BaseStudyActivity ba) {
        this.activity = ba;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        player.release();
    }

}
