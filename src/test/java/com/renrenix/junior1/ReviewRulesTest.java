package com.renrenix.junior1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.renrenix.junior1.android.GlobalApplication;
import com.renrenix.junior1.db.WordDao;
import com.renrenix.junior1.review.ReviewScheduler;
import com.renrenix.junior1.util.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewRulesTest {
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
        AppTestSupport.databaseCopied();
        // The scheduler is used through static calls, so its place from an earlier test must be
        // cleared.
        ReviewScheduler.reset();
        db = GlobalApplication.dbHelper.getWritableDatabase();
    }

    @Test
    public void schedulerMovesToTheNextQueueAfterItsRunAndSkipsEmptyOnes() {
        // Runs of one word each: one new word, then one from queue 2, where banana is moved.
        Prefs.putInt("count_new", 1);
        Prefs.putInt("count_studying", 1);
        db.execSQL("update word set queue=2 where english='banana'");

        assertEquals("apple", ReviewScheduler.nextWord().getWord());
        assertEquals("banana", ReviewScheduler.nextWord().getWord());
        // queues 3 and 4 are empty: back to the new words
        assertEquals("apple", ReviewScheduler.nextWord().getWord());
    }

    @Test
    public void schedulerFallsBackToTheLastQueueOnlyWhileItsRunAllows() {
        // With every word in queue 5, the default run still yields one word.
        db.execSQL("update word set queue=5");
        assertEquals("apple", ReviewScheduler.nextWord().getWord());

        ReviewScheduler.reset();
        // A run of 0 for that queue yields null, not an exception.
        Prefs.putInt("count_well", 0);
        assertNull(ReviewScheduler.nextWord());
    }

    @Test
    public void daoCountsUnlearnedQueuesAndReviewLevels() {
        db.execSQL("update word set total=3, queue=2 where english='apple'");
        db.execSQL("update word set total=4, queue=3 where english='bag'");
        db.execSQL("update word set total=8, queue=3 where english='banana'");
        db.execSQL("update word set total=9, queue=5 where english='book'");
        WordDao dao = new WordDao();

        // 4 of the 25 words leave queue 1, so 21 remain there; sumTotal is 3 + 4 + 8 + 9 = 24.
        assertEquals(21, dao.countUnlearned());
        assertEquals(21, dao.countByQueue(1));
        assertEquals(2, dao.countByQueue(3));
        assertEquals(1, dao.countByLevel(1));
        assertEquals(2, dao.countByLevel(2));
        assertEquals(1, dao.countByLevel(3));
        assertEquals(24, dao.sumTotal());
    }
}
