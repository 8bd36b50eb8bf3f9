/*
 * Second study step. It shows the same word with four self-rating buttons. All four share one
 * listener that records the rating and moves on to the next word.
 */
package com.renrenix.junior1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.renrenix.junior1.R;
import com.renrenix.junior1.domain.Word;

import java.util.Date;

public class StudySecondActivity extends BaseStudyActivity {

    /**
     * Guard flag read and set by the shared listener, so only the first accepted tap counts.
     */
    boolean answered = false;

    private View.OnClickListener clickListener = new StudySecondClickListener(this);
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private Button fourthButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.study_second);
        this.context = this;

        // The listener ignores taps within 500 ms of this time, so a quick tap right after the
        // screen opens has no effect.
        this.lastPlayed = new Date().getTime();

        Intent intent = this.getIntent();
        this.word = intent.<Word> getParcelableExtra("intent_word");

        this.bindWord();

        // All four buttons must exist in study_second; the listener tells them apart by view id.
        this.firstButton = (Button) this.findViewById(R.id.first_button);
        this.secondButton = (Button) this.findViewById(R.id.second_button);
        this.thirdButton = (Button) this.findViewById(R.id.third_button);
        this.fourthButton = (Button) this.findViewById(R.id.fourth_button);
        this.firstButton.setOnClickListener(this.clickListener);
        this.secondButton.setOnClickListener(this.clickListener);
        this.thirdButton.setOnClickListener(this.clickListener);
        this.fourthButton.setOnClickListener(this.clickListener);

        this.indexView.setText("您的理解正确吗？");
    }

}
