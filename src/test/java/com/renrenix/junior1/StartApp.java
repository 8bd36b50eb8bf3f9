package com.renrenix.junior1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adserver.StandInAdServer;

import com.renrenix.junior1.ui.HomeActivity;
import com.renrenix.junior1.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (README): the launcher WelcomeActivity under Robolectric, with the stand-in ad
 * server, then prints what HomeActivity shows. Not part of the test suite: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 takes any free port. The server is stopped in finally, so it never outlives the
        // run.
        StandInAdServer server = StandInAdServer.start(0);
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            System.out.println(((TextView) welcome.findViewById(R.id.message)).getText());
            Intent next = AppTestSupport.waitForStartedActivity(welcome);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            System.out.println("== " + ((TextView) home.findViewById(R.id.base_title)).getText() + " ==");
            LinearLayout buttons = home.findViewById(R.id.button_container);
            // Only even children are read as buttons with a home_title; StudyTest opens them by
            // the same 2 * index.
            for (int i = 0; i < buttons.getChildCount(); i += 2) {
                View button = buttons.getChildAt(i);
                System.out.println("[" + ((TextView) button.findViewById(R.id.home_title)).getText() + "]");
            }
        } finally {
            server.stop();
        }
    }
}
