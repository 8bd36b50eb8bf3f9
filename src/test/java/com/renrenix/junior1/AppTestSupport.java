package com.renrenix.junior1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import adserver.StandInAdServer;

import com.renrenix.junior1.util.DbCopier;
import com.renrenix.junior1.util.Prefs;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/**
 * Test host helpers: a fresh "process" for each test, and waits for the app's own threads under
 * Robolectric's paused main looper.
 */
final class AppTestSupport {
    static StandInAdServer adServer;

    /**
     * The stand-in ad server, started once for this test JVM (each test class has its own) before the SDKs
     * read its address.
     */
    static StandInAdServer adServer() throws Exception {
        if (adServer == null) {
            // Port 0 lets the system choose a free port.
            adServer = StandInAdServer.start(0);
        }
        return adServer;
    }

    /**
     * Robolectric gives each test a new application but keeps static fields: point the statics that a real
     * process would make anew at this test's application.
     */
    static void freshProcess() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        setStatic(Prefs.class, "prefs", app.getSharedPreferences("english", Context.MODE_PRIVATE));
        for (String singleton : new String[] {"com.lorlador.StatsTracker", "com.lorlador.PrefsStore",
                "com.lorlador.PointsClient", "com.cynono.push.PrefsStore", "com.cynono.push.PushManager"}) {
            // Nulling each instance makes the next getInstance call build the object from this
            // test's application. Otherwise the previous test's preferences would stay in use.
            setStatic(Class.forName(singleton), "instance", null);
        }
    }

    /** The state after start-up: the word database copied from the assets. */
    static void databaseCopied() {
        DbCopier.ensureDatabaseCopied();
        // Sets the flag that start-up would leave behind after copying the database.
        Prefs.putInt("copy_database", 1);
    }

    /** Clicks a view and runs what the click posted (dialog buttons post their listeners). */
    static void click(View view) {
        view.performClick();
        // Idling the main looper runs the listener that the click posted; without it the dialog
        // would still be open.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The offer wall builds its views in code: a frame holding the WebView first. */
    static WebView offerWallWebView(Activity wall) {
        ViewGroup content = wall.findViewById(android.R.id.content);
        // Depends on the wall's build order: the frame is content's first child, and the WebView
        // is added before the progress view.
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of 50 ms, about 10 seconds. Each round idles the main looper so results
        // that background threads posted get delivered.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static Intent waitForStartedActivity(Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // The array hands the intent out of the lambda, because getNextStartedActivity removes the
        // intent it returns.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
