/*
 * List adapter over BrowseActivity.words. It builds a map from each first letter to the position
 * of its first word for the alphabetic bar. It also shows a letter header above the first word of
 * each letter group. The words must already be sorted so that words sharing a first letter sit
 * together; otherwise a letter gets several headers.
 */
package com.renrenix.junior1.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrenix.junior1.R;
import com.renrenix.junior1.domain.Word;
import com.renrenix.junior1.util.AppResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

final class WordListAdapter extends BaseAdapter {
    final BrowseActivity activity;

    /**
     * Raw map whose keys are the Strings from getFirstLetter and whose values are Integer
     * positions.
     */
    private HashMap indexByLetter = new HashMap();
    /**
     * Sorted distinct first letters, built from the index keys.
     */
    private String[] sections;

    public WordListAdapter(BrowseActivity a) {
        this.activity = a;

        this.sections = new String[this.activity.words.size()];

        for (int i = 0; i < this.activity.words.size(); i++) {
            String name = BrowseActivity.getFirstLetter(this.activity.words.get(i).getWord());
            // Only the first occurrence is kept; for three words whose letters are A, A, B, the
            // map holds A→0 and B→2.
            if (!this.indexByLetter.containsKey(name))
                this.indexByLetter.put(name, i);
        }

        Set sectionLetters = this.indexByLetter.keySet();
        ArrayList sectionList = new ArrayList(sectionLetters);
        // Natural String order, so the letters come out alphabetically.
        Collections.sort(sectionList);
        this.sections = new String[sectionList.size()];
        sectionList.toArray(this.sections);

        // The alphabetic bar must already exist when the adapter is built.
        this.activity.alphabeticBar.setIndexMap(this.indexByLetter);
    }

    @Override
    public final int getCount() {
        return this.activity.words.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.activity.words.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;

        if (view == null) {
            view = this.activity.layoutInflater.inflate(R.layout.word_item,
                    null);
            holder = new ViewHolder(this.activity);
            holder.titleView = (TextView) view
                .findViewById(R.id.word_title);
            holder.wordView = (TextView) view
                .findViewById(R.id.word_word);
            holder.meaningView = (TextView) view
                .findViewById(R.id.word_mean);
            // The holder is stored as the row's tag, so a recycled row reuses it.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Word word = this.activity.words.get(position);
        holder.wordView.setText(word.getWord());
        holder.wordView.setTypeface(AppResources.wordTypeface);
        // BrowseItemClickListener reads this Word tag back when the row is tapped.
        holder.wordView.setTag(word);
        holder.meaningView.setText(word.getMeaning());

        String letter = BrowseActivity.getFirstLetter(this.activity.words.get(position).getWord());

        // Get the first letter of the previous item
        String previousLetter;
        if (position - 1 >= 0) {
            previousLetter = BrowseActivity.getFirstLetter(
                this.activity.words.get(position - 1).getWord()
            );
        } else {
            // Row 0 has no previous row and compares against a space, so it shows a header unless
            // its own letter is also a space.
            previousLetter = " ";
        }

        // Create a new category if appropriate
        if (!previousLetter.equals(letter)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(letter);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        return view;
    }

}
