package com.renrenix.junior1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.widget.TextView;

import com.renrenix.junior1.android.GlobalApplication;
import com.renrenix.junior1.db.WordDao;
import com.renrenix.junior1.ui.HomeActivity;
import com.renrenix.junior1.ui.WelcomeActivity;
import com.renrenix.junior1.util.Prefs;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
    }

    @Test
    public void startCopiesTheDatabaseOnceAndOpensHome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(welcome.getString(R.string.preparing_database),
                ((TextView) welcome.findViewById(R.id.message)).getText().toString());

        Intent next = AppTestSupport.waitForStartedActivity(welcome);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        AppTestSupport.waitFor(welcome::isFinishing);
        // A finished copy stores 1 in copy_database; the bundled database holds 25 words.
        assertEquals(1, Prefs.getInt("copy_database", 0));
        assertEquals(25, new WordDao().countAll());
    }

    @Test
    public void failedCopyShowsTheErrorAndCloses() throws Exception {
        // A plain file where the databases directory should be makes the copy fail. The error
        // dialog must show, the flag must stay 0, and Home must never start.
        File databases = RuntimeEnvironment.getApplication().getDatabasePath("english.db").getParentFile();
        databases.delete();
        databases.createNewFile();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppTestSupport.waitFor(welcome::isFinishing);
        assertEquals(welcome.getString(R.string.error_failed_starting_up),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, Prefs.getInt("copy_database", 0));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void copyThatFailsAfterMakingItsFileIsDoneAgainOnTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system resources' assets lack the app's database, so this copy fails after making
        // its file. The flag stays unset, so the next start must copy again.
        GlobalApplication.appContext = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppTestSupport.waitFor(welcome::isFinishing);
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // With the real context back, the second start must open Home with all 25 words.
        GlobalApplication.appContext = app;
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(),
                AppTestSupport.waitForStartedActivity(welcome).getComponent().getClassName());
        assertEquals(25, new WordDao().countAll());
    }
}
