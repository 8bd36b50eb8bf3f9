package com.renrenix.junior1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import adserver.StandInAdServer;

import com.renrenix.junior1.android.RMBService;
import com.renrenix.junior1.ui.HomeActivity;
import com.renrenix.junior1.ui.RMBActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * An offer from the wall's list is queued, downloaded by RMBService, installed, reported and launched.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferDownloadTest {
    private static Intent nextStarted(Application app) throws Exception {
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void queuedOfferIsDownloadedInstalledReportedAndLaunched() throws Exception {
        AppTestSupport.adServer();
        AppTestSupport.freshProcess();
        // The downloaded file is saved under external storage, which has to report mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until start-up has set yyh to 1 in the app's preferences before opening the wall.
        AppTestSupport.waitFor(() -> "1".equals(app.getSharedPreferences("english", 0).getString("yyh", "0")));
        ((LinearLayout) home.findViewById(R.id.button_container)).getChildAt(6).performClick();
        RMBActivity wall = Robolectric.buildActivity(RMBActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        WebView list = AppTestSupport.offerWallWebView(wall);
        AppTestSupport.waitFor(() -> shadowOf(list).getLastLoadedUrl() != null);

        String page;
        try (InputStream in = new URL(shadowOf(list).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(link.find());
        // HTML escapes & as &amp;. Undoing it lets parseUrlParams see the parameters as separate
        // pairs.
        String offerUrl = link.group(1).replace("&amp;", "&");

        // Plays the WebView starting a download of the offer link.
        shadowOf(list).getDownloadListener().onDownloadStart(offerUrl, "", "", "application/vnd.android.package-archive", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Demo已加入下载队列...请稍候...", ShadowToast.getTextOfLatestToast());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RMBService.class.getName(), service.getComponent().getClassName());
        // The service is run by hand because Robolectric only records startService calls.
        Robolectric.buildService(RMBService.class, service).create().startCommand(0, 1);

        Intent install = nextStarted(app);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // DownloadThread names the file adId.apk, and adId comes from the link's pack_name
        // parameter.
        assertTrue(install.getData().getPath().endsWith("/download/" + StandInAdServer.OFFER_PACKAGE + ".apk"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(android.R.drawable.stat_sys_download_done, done.icon);

        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(StandInAdServer.OFFER_PACKAGE, StandInAdServer.OFFER_PACKAGE + ".MainActivity");
        // Registering a launcher activity for the offer package stands for the install finishing;
        // the app can only launch the package once it has one.
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);

        Intent launch = nextStarted(app);
        assertEquals(main, launch.getComponent());
        // A value of true shows that the points report ran.
        assertEquals("true", app.getSharedPreferences("lorlador", 0).getString("is_add_point_just_now", "false"));
    }
}
