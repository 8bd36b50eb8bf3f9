package com.renrenix.junior1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenix.junior1.db.WordDao;
import com.renrenix.junior1.domain.Word;
import com.renrenix.junior1.ui.HomeActivity;
import com.renrenix.junior1.ui.SettingActivity;
import com.renrenix.junior1.ui.StatisticsActivity;
import com.renrenix.junior1.ui.StudyFirstActivity;
import com.renrenix.junior1.ui.StudySecondActivity;
import com.renrenix.junior1.util.Prefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {
    /**
     * The create listener may add players from another thread while the test polls the list, hence
     * a thread-safe list.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
        AppTestSupport.databaseCopied();
        // Every media source reports a 1000 ms duration and no preparation delay, so playback can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The "yyh" switch is stored as "1" before Home is built.
        Prefs.putString("yyh", "1");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Home buttons sit at even child indexes, so index n is child 2n.
     */
    private Intent openHomeButton(int index) {
        ((LinearLayout) home.findViewById(R.id.button_container)).getChildAt(2 * index).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * First screen of one word, then its grade on the second (a quick second tap grades nothing); returns the
     * next word's first screen.
     */
    private Intent study(Intent first, int gradeButton) throws Exception {
        StudyFirstActivity firstScreen = Robolectric.buildActivity(StudyFirstActivity.class, first).setup().get();
        // The 600 ms pauses keep each of these taps from counting as a quick one.
        Thread.sleep(600);
        firstScreen.findViewById(R.id.show_meaning).performClick();
        StudySecondActivity secondScreen = Robolectric.buildActivity(StudySecondActivity.class,
                shadowOf(firstScreen).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, secondScreen.findViewById(R.id.meaning).getVisibility());
        Thread.sleep(600);
        secondScreen.findViewById(gradeButton).performClick();
        // This tap comes straight after the grade. As a quick second tap it must grade nothing,
        // and only one next screen may start.
        secondScreen.findViewById(R.id.second_button).performClick();
        assertTrue(secondScreen.isFinishing());
        Intent next = shadowOf(secondScreen).getNextStartedActivity();
        assertNull(shadowOf(secondScreen).getNextStartedActivity());
        return next;
    }

    private Map<String, String> statistics() {
        StatisticsActivity stat = Robolectric.buildActivity(StatisticsActivity.class, openHomeButton(1)).setup().get();
        Map<String, String> items = new LinkedHashMap<>();
        ViewGroup container = stat.findViewById(R.id.statistics_container);
        for (int g = 0; g < container.getChildCount(); g++) {
            ViewGroup group = container.getChildAt(g).findViewById(R.id.group_layout);
            // Items sit at even child indexes of each group.
            for (int i = 0; i < group.getChildCount(); i += 2) {
                View item = group.getChildAt(i);
                items.put(((TextView) item.findViewById(R.id.group_item_text)).getText().toString(),
                        ((TextView) item.findViewById(R.id.group_item_text2)).getText().toString());
            }
        }
        return items;
    }

    @Test
    public void twoWordsStudiedInARowShowTheirStageAndCountInStatistics() throws Exception {
        Prefs.putInt("total_count", 0);
        home.findViewById(R.id.menu).performClick();
        Intent first = shadowOf(home).getNextStartedActivity();
        assertEquals(StudyFirstActivity.class.getName(), first.getComponent().getClassName());

        StudyFirstActivity apple = Robolectric.buildActivity(StudyFirstActivity.class, first).setup().get();
        assertEquals("apple", text(apple, R.id.word));
        assertEquals(View.INVISIBLE, apple.findViewById(R.id.meaning).getVisibility());
        assertEquals(View.VISIBLE, apple.findViewById(R.id.example).getVisibility());
        assertEquals(View.INVISIBLE, apple.findViewById(R.id.example_translation).getVisibility());
        // Opening the first study screen raises total_count from 0 to 1.
        assertEquals(1, Prefs.getInt("total_count", 0));
        // With first_voice at its default, the word plays by itself.
        AppTestSupport.waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);

        Intent next = study(first, R.id.first_button);
        Word banana = next.getParcelableExtra("intent_word");
        assertEquals("banana", banana.getWord());
        next = study(next, R.id.fourth_button);
        assertEquals(StudyFirstActivity.class.getName(), next.getComponent().getClassName());

        List<Word> words = new ArrayList<>();
        for (Object word : new WordDao().loadAll()) {
            if (((Word) word).getStudyCount() > 0) {
                words.add((Word) word);
            }
        }
        assertEquals(2, words.size());
        assertEquals("apple", words.get(0).getWord());
        // Apple, graded with the first button, reaches stage 5; banana, graded with the fourth,
        // reaches stage 2.
        assertEquals(Integer.valueOf(5), words.get(0).getStage());
        assertEquals(Integer.valueOf(2), words.get(1).getStage());

        Map<String, String> stats = statistics();
        // The 2 studied words leave 23 of 25 unlearned; 2 study passes in all.
        assertEquals("23个", stats.get(home.getString(R.string.unlearned)));
        assertEquals("23个", stats.get(home.getString(R.string.learned1)));
        assertEquals("1个", stats.get(home.getString(R.string.learned2)));
        assertEquals("0个", stats.get(home.getString(R.string.learned3)));
        assertEquals("0个", stats.get(home.getString(R.string.familiar)));
        assertEquals("1个", stats.get(home.getString(R.string.mastered)));
        assertEquals("2次", stats.get(home.getString(R.string.total)));
        assertEquals("2次", stats.get(home.getString(R.string.level1)));
        assertEquals("0次", stats.get(home.getString(R.string.level2)));
    }

    @Test
    public void studyIsLockedFrom200WordsAndCancelDismisses() {
        // At 200 studied words the menu shows the lock dialog and starts nothing; activation
        // changes only its message.
        Prefs.putInt("total_count", 200);
        home.findViewById(R.id.menu).performClick();
        AlertDialog lock = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.lock_info), shadowOf(lock).getMessage().toString());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        AppTestSupport.click(lock.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(!lock.isShowing());

        Prefs.putBoolean("activation", true);
        home.findViewById(R.id.menu).performClick();
        assertEquals(home.getString(R.string.lock_info_activated),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void settingsTogglesKeepTheirStateAndStudyFollowsThem() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, openHomeButton(2)).setup().get();
        ViewGroup container = setting.findViewById(R.id.setting_container);
        // The setting container has 6 rows; each toggle is found through its row's tag.
        assertEquals(6, container.getChildCount());
        for (String key : new String[] {"first_voice", "sen_tips", "intelligent"}) {
            ImageView toggle = container.findViewWithTag(key).findViewById(R.id.setting_toggle);
            // Each toggle's tag holds its state, starting at 1; a tap also stores the new state
            // under the same key.
            assertEquals(1, toggle.getTag());
            toggle.performClick();
            assertEquals(0, toggle.getTag());
            assertEquals(0, Prefs.getInt(key, 1));
        }
        ImageView intelligent = container.findViewWithTag("intelligent").findViewById(R.id.setting_toggle);
        // Tapping again restores 1, so the toggle flips both ways.
        intelligent.performClick();
        assertEquals(1, Prefs.getInt("intelligent", 0));
        // Reopened without an intent, the screen must show the stored states.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ViewGroup reopened = again.findViewById(R.id.setting_container);
        assertEquals(0, reopened.findViewWithTag("sen_tips").findViewById(R.id.setting_toggle).getTag());

        Prefs.putInt("total_count", 0);
        home.findViewById(R.id.menu).performClick();
        StudyFirstActivity first = Robolectric.buildActivity(StudyFirstActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // sen_tips 0 hides the example, and first_voice 0 means no player after 300 ms; the voice
        // button still plays on demand.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.example).getVisibility());
        Thread.sleep(300);
        assertTrue(players.isEmpty());

        first.findViewById(R.id.voice).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
