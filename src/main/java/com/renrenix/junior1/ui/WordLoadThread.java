/*
 * Loads every word from the activity's word store off the UI thread and stores the list on the
 * activity. It then messages handler so the list UI is built on the handler's thread.
 */
package com.renrenix.junior1.ui;

import com.renrenix.junior1.util.Logger;

final class WordLoadThread extends Thread {
    final BrowseActivity activity;

    WordLoadThread(BrowseActivity a) {
        this.activity = a;
    }

    @Override
    public final void run() {
        this.activity.words = this.activity.wordStore.loadAll();

        Logger.debug("mList = " + this.activity.words.size());

        this.activity.handler.sendEmptyMessage(0);
    }

}
