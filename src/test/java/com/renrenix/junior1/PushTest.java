package com.renrenix.junior1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import adserver.StandInAdServer;

import com.renrenix.junior1.android.MyActivity;
import com.renrenix.junior1.android.MyService;
import com.renrenix.junior1.ui.HomeActivity;
import com.renrenix.junior1.ui.StudyFirstActivity;
import com.renrenix.junior1.util.Prefs;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first study screen of a launch starts the push service, whose round shows the stand-in's ad.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void firstStudyScreenStartsThePushRoundWhoseAdOpensItsUrl() throws Exception {
        // Kept for the ad URL checked below.
        StandInAdServer server = AppTestSupport.adServer();
        AppTestSupport.freshProcess();
        AppTestSupport.databaseCopied();
        Application app = RuntimeEnvironment.getApplication();
        // Switch on and count 0, so the menu opens study rather than the lock dialog.
        Prefs.putString("yyh", "1");
        Prefs.putInt("total_count", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu).performClick();
        Intent study = shadowOf(home).getNextStartedActivity();
        Robolectric.buildActivity(StudyFirstActivity.class, study).setup();
        Intent push = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), push.getComponent().getClassName());
        // A second study screen in the same launch must not start the service again.
        Robolectric.buildActivity(StudyFirstActivity.class, study).setup();
        assertNull(shadowOf(app).getNextStartedService());

        // Flags 0 and start id 1. The round fetches its ad in the background, hence the wait
        // below.
        Robolectric.buildService(MyService.class, push).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppTestSupport.waitFor(() -> shadowOf(notifications).getNotification(10086) != null);
        Notification ad = shadowOf(notifications).getNotification(10086);
        // The ticker is the ad_text the server sends from /cynono/ad.
        assertEquals("每天十分钟，单词轻松记", ad.tickerText.toString());

        Intent open = shadowOf(ad.contentIntent).getSavedIntent();
        assertEquals(MyActivity.class.getName(), open.getComponent().getClassName());
        // Opening the notification must view the ad_url, cancel the notification and finish the
        // activity.
        MyActivity activity = Robolectric.buildActivity(MyActivity.class, open).setup().get();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.url() + "/cynono/page", view.getDataString());
        assertNull(shadowOf(notifications).getNotification(10086));
        assertTrue(activity.isFinishing());

        // the push manager adds the device's language to the country URL
        Field country = Class.forName("com.cynono.push.ServerUrls").getDeclaredField("country");
        // The field is private and static, hence setAccessible and get(null).
        country.setAccessible(true);
        assertTrue(((String) country.get(null)).endsWith(Locale.getDefault().getLanguage()));
    }
}
