/*
 * Shows one word picked from the browse list using the study layout, and closes when the root
 * layout is tapped anywhere.
 */
package com.renrenix.junior1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.renrenix.junior1.R;
import com.renrenix.junior1.domain.Word;

public class StudySingleActivity extends BaseStudyActivity {
    protected RelativeLayout rootLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.study_single);
        this.context = this;

        Intent i = this.getIntent();
        // The word comes from the intent_word extra that the browse list's item click sets.
        this.word = i.<Word> getParcelableExtra("intent_word");

        this.bindWord();

        // 根布局
        this.rootLayout = (RelativeLayout) this.findViewById(R.id.root_layout);
        // 点击根布局回退
        this.rootLayout.setVisibility(View.VISIBLE);
        this.rootLayout.setOnClickListener(new StudySingleClickListener(this));
    }
}
