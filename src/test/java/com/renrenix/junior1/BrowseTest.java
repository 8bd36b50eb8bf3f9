package com.renrenix.junior1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrenix.junior1.ui.BrowseActivity;
import com.renrenix.junior1.ui.HomeActivity;
import com.renrenix.junior1.ui.StudySingleActivity;
import com.renrenix.junior1.view.QuickAlphabeticBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() throws Exception {
        // Statics are reset first, so the database copy writes through this test's preferences.
        AppTestSupport.freshProcess();
        AppTestSupport.databaseCopied();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void browseListsWordsByLetterJumpsAndOpensOne() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((LinearLayout) home.findViewById(R.id.button_container)).getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class, open).setup().get();
        ListView list = browse.findViewById(R.id.list);
        // The adapter is set after a load that runs later, so the test polls instead of reading it
        // at once.
        AppTestSupport.waitFor(() -> list.getAdapter() != null);

        ListAdapter adapter = list.getAdapter();
        assertEquals(25, adapter.getCount());
        View apple = adapter.getView(0, null, list);
        assertEquals("apple", text(apple, R.id.word_word));
        assertEquals("A", text(apple, R.id.word_title));
        // A letter title shows only on the first word of each letter: apple opens A and bag opens
        // B. The third row shares the previous row's letter, so its title is hidden.
        assertEquals(View.VISIBLE, apple.findViewById(R.id.word_title).getVisibility());
        View bag = adapter.getView(1, null, list);
        assertEquals("B", text(bag, R.id.word_title));
        assertEquals(View.VISIBLE, bag.findViewById(R.id.word_title).getVisibility());
        assertEquals(View.GONE, adapter.getView(2, null, list).findViewById(R.id.word_title).getVisibility());

        QuickAlphabeticBar bar = browse.findViewById(R.id.quickAlphabeticBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar splits its height into 26 equal rows. A touch at 3.5 row heights lands in the
        // middle of the fourth row, which is D.
        float letterHeight = bar.getHeight() / 26f;
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, letterHeight * 3.5f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        TextView indicator = browse.findViewById(R.id.right_overlay_tv);
        assertEquals("D", indicator.getText().toString());
        assertEquals(View.VISIBLE, indicator.getVisibility());

        // Position 1 is the bag row, and id 1 is passed as its row id.
        list.performItemClick(bag, 1, 1);
        Intent single = shadowOf(browse).getNextStartedActivity();
        StudySingleActivity word = Robolectric.buildActivity(StudySingleActivity.class, single).setup().get();
        assertEquals("bag", text(word.getWindow().getDecorView(), R.id.word));
        assertEquals("[bæɡ]", text(word.getWindow().getDecorView(), R.id.phonetic));
        assertEquals("n. 书包；袋子", text(word.getWindow().getDecorView(), R.id.meaning));
        assertEquals("My bag is on the desk.", text(word.getWindow().getDecorView(), R.id.example));
        assertEquals("我的书包在书桌上。", text(word.getWindow().getDecorView(), R.id.example_translation));
        assertEquals("已学0次", text(word.getWindow().getDecorView(), R.id.study_count));
        // A word studied 0 times shows a single child in the progress layout.
        assertEquals(1, ((RelativeLayout) word.findViewById(R.id.progress_layout)).getChildCount());

        word.findViewById(R.id.root_layout).performClick();
        // Tapping anywhere on the root layout closes the single-word screen.
        assertTrue(word.isFinishing());
    }
}
