/*
 * Shows the word list with an alphabetic quick-jump bar. onCreate sets up the title bar and a
 * transparent list, then starts a WordLoadThread with this activity so the words load off the main
 * thread. The fields are package-visible and shared with the handler, item-click listener and
 * loader thread built from this activity.
 */
package com.renrenix.junior1.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.renrenix.junior1.R;
import com.renrenix.junior1.db.WordDao;
import com.renrenix.junior1.domain.Word;
import com.renrenix.junior1.view.QuickAlphabeticBar;

import java.util.List;

public class BrowseActivity extends BaseFunctionActivity {
	ListView listView;
	QuickAlphabeticBar alphabeticBar;
	WordDao wordStore;
	BaseAdapter adapter;
	List<Word> words;
	Handler handler = new BrowseHandler(this);
	AdapterView.OnItemClickListener itemClickListener = new BrowseItemClickListener(this);

	// Upper-cased first character of the trimmed text
	static String getFirstLetter(String text) {
		// Surrounding whitespace is trimmed first, so " apple" gives "A". An empty or blank string
		// makes substring throw.
		char first = text.trim().substring(0, 1).charAt(0);
		return String.valueOf(first).toUpperCase();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse);

		this.context = this;
		this.initTitleBar(getString(R.string.browse));
		this.wordStore = new WordDao();

		listView = (ListView) findViewById(R.id.list);
		// The transparent cache hint and selector keep the list from painting a solid background
		// while it scrolls or when a row is pressed.
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		alphabeticBar = (QuickAlphabeticBar) findViewById(R.id.quickAlphabeticBar);
		WordLoadThread thread = new WordLoadThread(this);
		thread.start();
	}
}
