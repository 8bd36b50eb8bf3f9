/*
 * First step of studying a word. It shows the word from the intent with its meaning hidden, adds
 * one to total_count, and may play the voice. It then waits for a tap on the show-meaning button.
 */
package com.renrenix.junior1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.renrenix.junior1.R;
import com.renrenix.junior1.domain.Word;
import com.renrenix.junior1.util.Prefs;

import java.util.Date;

public class StudyFirstActivity extends BaseStudyActivity {

    /**
     * Set by the click listener so that only one tap advances to the second step.
     */
    boolean answered = false;
    private View.OnClickListener clickListener = new StudyFirstClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.study_first);
        this.context = this;
        // Taps within 500 ms of this time are ignored by the click listener.
        this.lastPlayed = new Date().getTime();

        Intent i = this.getIntent();
        this.word = i.<Word> getParcelableExtra("intent_word");

        // 统计增加学习单词的数目
        int count = Prefs.getInt("total_count", 0);
        Prefs.putInt("total_count", count + 1);

        // When push is 0, o.a runs and push is set to 1, so later screens skip it.
        if (Prefs.getInt("push", 1) == 0) {
            com.cynono.pus.o.a(this);
            Prefs.putInt("push", 1);
        }

        this.bindWord();

        this.actionButton = (Button) this.findViewById(R.id.show_meaning);
        this.actionButton.setOnClickListener(this.clickListener);

        // 首次学习界面隐藏词义的构成
        this.indexView.setText("请识别中文词义");

        // Autoplay happens only while first_voice is 1, and it runs on its own thread.
        if(Prefs.getInt("first_voice", 1) == 1) {
            StudyFirstVoiceThread studyFirstVoiceThread = new StudyFirstVoiceThread(this);
            studyFirstVoiceThread.start();
        }

        this.meaningView.setVisibility(View.INVISIBLE);

        // The example sentence is hidden only when sen_tips is 0; its translation is always hidden
        // here.
        if(Prefs.getInt("sen_tips", 1) == 0) {
            this.exampleView.setVisibility(View.INVISIBLE);
        }
        this.exampleTranslationView.setVisibility(View.INVISIBLE);
    }

}
