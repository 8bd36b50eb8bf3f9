/*
 * Opens the single-word study screen for a tapped row of the browse list, passing that row's Word
 * as the intent_word extra.
 */
package com.renrenix.junior1.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renrenix.junior1.R;
import com.renrenix.junior1.domain.Word;

final class BrowseItemClickListener implements AdapterView.OnItemClickListener {

    final BrowseActivity activity;

    BrowseItemClickListener(BrowseActivity a) {
        this.activity = a;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view,
            int position, long id) {
        TextView title = (TextView) view.findViewById(R.id.word_word);
        // The adapter stores each row's Word as the tag of its word_word view, so the tag
        // identifies the word, not the position.
        Word word = (Word) title.getTag();
        Intent i = new Intent(this.activity, StudySingleActivity.class);
        i.putExtra("intent_word", word);
        this.activity.startActivity(i);
    }
}
