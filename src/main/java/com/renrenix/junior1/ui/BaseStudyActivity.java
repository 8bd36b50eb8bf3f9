/*
 * Base for study screens: it binds the current word's text fields, draws a two-slice progress pie
 * from the word's stage, and plays the word's audio clip from assets. Subclasses set word and call
 * setContentView before bindWord, because bindWord reads word and looks up views in the current
 * layout. The volume keys are routed to the music stream, so they change the clip's loudness.
 */
package com.renrenix.junior1.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrenix.junior1.R;
import com.renrenix.junior1.domain.Word;
import com.renrenix.junior1.util.AppResources;
import com.renrenix.junior1.view.PieChartView;

public class BaseStudyActivity extends BaseActivity {
	protected TextView wordView;
	protected TextView phoneticView;
	protected TextView meaningView;
	protected TextView exampleView;
	protected TextView exampleTranslationView;
	protected RelativeLayout progressLayout;
	protected TextView studyCountView;
	protected TextView indexView;
	protected ImageButton voiceButton;
	protected Button actionButton;

	protected Resources resources;

	protected Word word;

	protected AudioManager audioManager;

	protected long lastPlayed = -1L;
	protected View.OnClickListener voiceClickListener = new StudyClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = getResources();
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	}

	protected final void bindWord() {
		wordView = (TextView) findViewById(R.id.word);
		phoneticView = (TextView) findViewById(R.id.phonetic);
		meaningView = (TextView) findViewById(R.id.meaning);
		exampleView = (TextView) findViewById(R.id.example);
		exampleTranslationView = (TextView) findViewById(R.id.example_translation);

		wordView.setTypeface(AppResources.wordTypeface);
		wordView.setText(word.getWord());
		wordView.setTextSize(40.0F);

		phoneticView.setTypeface(AppResources.phoneticTypeface);
		phoneticView.setText(word.getPhonetic());

		meaningView.setTypeface(AppResources.wordTypeface);
		meaningView.setText(word.getMeaning());

		exampleView.setTypeface(AppResources.wordTypeface);
		exampleView.setText(word.getExample());

		exampleTranslationView.setTypeface(AppResources.wordTypeface);
		exampleTranslationView.setText(word.getExampleTranslation());

		studyCountView = (TextView) findViewById(R.id.study_count);
		progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
		int unlearnedAngle = 0;
		int learnedAngle = 0;
		// Stage sets the two slices in 90-degree steps. Stage 1 is all unlearned (360/0), stage 3
		// is half (180/180) and stage 5 is all learned (0/360). Any other value leaves both slices
		// at 0. The stage must be non-null, because equals is called on it.
		if (this.word.getStage().equals(1)) {
			unlearnedAngle = 360;
			learnedAngle = 0;
		} else if (this.word.getStage().equals(2)) {
			unlearnedAngle = 270;
			learnedAngle = 90;
		} else if (this.word.getStage().equals(3)) {
			unlearnedAngle = 180;
			learnedAngle = 180;
		} else if (this.word.getStage().equals(4)) {
			unlearnedAngle = 90;
			learnedAngle = 270;
		} else if (this.word.getStage().equals(5)) {
			unlearnedAngle = 0;
			learnedAngle = 360;
		}
		int[] pieList = { unlearnedAngle, learnedAngle };
		PieChartView pieChart = new PieChartView(this, pieList);
		// The chart uses fixed 40x40 pixel layout params, not scaled for screen density.
		progressLayout.addView(pieChart, new ViewGroup.LayoutParams(40, 40));
		// The count is inserted into a fixed Chinese phrase, so the label is not taken from string
		// resources.
		studyCountView.setText("已学" + this.word.getStudyCount() + "次");

		indexView = (TextView) findViewById(R.id.index);
		voiceButton = (ImageButton) findViewById(R.id.voice);
		voiceButton.setOnClickListener(this.voiceClickListener);
	}

	/**
	 * Synchronized on the activity, so overlapping calls run one at a time. Each call creates a
	 * new MediaPlayer. If setup fails, the player is released in the catch. Otherwise the player
	 * is left to the completion and error listeners.
	 */
	protected final synchronized void playVoice() {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			// The clip path is voice/<audio>.mp3 in assets. It is opened as a descriptor with an
			// offset and length, because the asset lives inside the package file and setDataSource
			// accepts exactly that range.
			AssetFileDescriptor assetFileDescriptor = getAssets().openFd("voice/" + word.getAudio() + ".mp3");
			mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
					assetFileDescriptor.getStartOffset(),
					assetFileDescriptor.getLength());
			assetFileDescriptor.close();
			mediaPlayer
					.setOnCompletionListener(new PlayerCompletionListener(this));
			mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
			// prepare is synchronous, so the calling thread waits until the clip is ready before
			// start.
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The volume keys are consumed by returning true. All other keys get the default handling
		// and its result.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			// Adjusting STREAM_MUSIC directly, with on-screen and sound feedback, makes the keys
			// change media volume even when no clip is playing.
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
}
