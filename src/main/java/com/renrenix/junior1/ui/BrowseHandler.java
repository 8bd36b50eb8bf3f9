/*
 * Runs on the handler's thread after the word list has been loaded. It wires the loaded words into
 * the list view and the alphabetic index bar, then enables item clicks.
 */
package com.renrenix.junior1.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class BrowseHandler extends Handler {
    final BrowseActivity activity;

    BrowseHandler(BrowseActivity a) {
        this.activity = a;
    }

    @Override
    public final void handleMessage(Message message) {
        // The adapter reads activity.words and passes its letter index to the alphabetic bar, so
        // words must be loaded first and the bar must exist.
        this.activity.adapter = new WordListAdapter(this.activity);
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.alphabeticBar.bindActivity(this.activity);
        this.activity.alphabeticBar.setListView(this.activity.listView);
        this.activity.alphabeticBar.setHeight(this.activity.alphabeticBar.getHeight());
        this.activity.alphabeticBar.setVisibility(View.VISIBLE);

        // Item clicks are enabled only now, after the adapter is set.
        this.activity.listView
            .setOnItemClickListener(
                this.activity.itemClickListener
            );
    }

}
