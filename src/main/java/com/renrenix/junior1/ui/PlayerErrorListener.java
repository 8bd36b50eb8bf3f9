/*
 * Releases a MediaPlayer as soon as it reports an error.
 */
package com.renrenix.junior1.ui;

import android.media.MediaPlayer;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final BaseStudyActivity activity;
    PlayerErrorListener(BaseStudyActivity ba) {
        this.activity = ba;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        player.release();
        // Returning false marks the error as unhandled, so MediaPlayer then calls its completion
        // listener.
        return false;
    }
}
