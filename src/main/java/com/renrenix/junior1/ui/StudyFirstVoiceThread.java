/*
 * Plays the first study screen's voice on its own thread, so start returns at once and onCreate
 * does not wait.
 */
package com.renrenix.junior1.ui;

/**
 * 语音播放的线程
 */
public final class StudyFirstVoiceThread extends Thread {
    final StudyFirstActivity activity;

    protected StudyFirstVoiceThread(StudyFirstActivity a) {
        this.activity = a;
    }

    @Override
    public final void run() {
        this.activity.playVoice();
    }

}
