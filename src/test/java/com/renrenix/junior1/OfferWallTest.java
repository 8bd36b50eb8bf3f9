package com.renrenix.junior1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import adserver.StandInAdServer;

import com.renrenix.junior1.ui.HomeActivity;
import com.renrenix.junior1.ui.RMBActivity;
import com.renrenix.junior1.util.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The online switch, unlocking with points and the offer wall's listeners, against the stand-in ad server.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

    @Before
    public void setUp() throws Exception {
        // AppTestSupport keeps one ad server for the whole run, so each test clears the balance an
        // earlier test may have set.
        AppTestSupport.adServer().setBalance(0);
        AppTestSupport.freshProcess();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static HomeActivity homeWithSwitchOn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The test goes on only once the stored "yyh" value reads "1"; an unset value reads as
        // "0".
        AppTestSupport.waitFor(() -> "1".equals(Prefs.getString("yyh", "0")));
        return home;
    }

    /** Lock dialog's confirm: the progress dialog, then what the balance answer brings. */
    private static AlertDialog unlock(HomeActivity home) throws Exception {
        home.findViewById(R.id.menu).performClick();
        AlertDialog lock = ShadowAlertDialog.getLatestAlertDialog();
        AppTestSupport.click(lock.getButton(DialogInterface.BUTTON_POSITIVE));
        // ProgressDialog extends AlertDialog, so without the instanceof check the wait would end
        // on the progress dialog itself.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != lock
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // The dialog shown just before the answer must be the progress dialog, and it must already
        // be dismissed when the answer appears.
        Dialog progress = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void homeKeepsTheOfferWallSwitchFromTheServer() throws Exception {
        HomeActivity home = homeWithSwitchOn();
        ((LinearLayout) home.findViewById(R.id.button_container)).getChildAt(6).performClick();
        // Child 6 of the button container is the fourth button, since buttons sit at even indexes;
        // with the switch on it must open RMBActivity.
        assertEquals(RMBActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlockNeedsFiftyPointsAndFailsWithoutAnAnswer() throws Exception {
        HomeActivity home = homeWithSwitchOn();

        AlertDialog notEnough = unlock(home);
        assertEquals(home.getString(R.string.btn_str_account_no_enough), message(notEnough));
        // An unset count also reads 200 here; what matters is that the failed unlock did not reset
        // it to 0.
        assertEquals(200, Prefs.getInt("total_count", 200));
        AppTestSupport.click(notEnough.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(RMBActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        StandInAdServer server = AppTestSupport.adServer();
        server.stop();
        try {
            assertEquals(home.getString(R.string.feature_fail), message(unlock(home)));
        } finally {
            AppTestSupport.adServer = StandInAdServer.start(Integer.parseInt(server.url().replaceAll(".*:", "")));
        }
        assertFalse(Prefs.getBoolean("activation", false));

        AppTestSupport.adServer().setBalance(50);
        // Exactly 50 points is enough: unlocking sets the count to 0 and records activation.
        assertEquals(home.getString(R.string.feature_ok), message(unlock(home)));
        assertEquals(0, Prefs.getInt("total_count", 200));
        assertTrue(Prefs.getBoolean("activation", false));
    }

    @Test
    public void wallLoadsTheListAndHandlesBackReturnAndLoadErrors() throws Exception {
        HomeActivity home = homeWithSwitchOn();
        ((LinearLayout) home.findViewById(R.id.button_container)).getChildAt(6).performClick();
        RMBActivity wall = Robolectric.buildActivity(RMBActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        WebView webView = AppTestSupport.offerWallWebView(wall);
        // The page loads asynchronously, so the test waits until some URL has been loaded.
        AppTestSupport.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppTestSupport.adServer().url() + "/lorlador/offers?"));
        assertTrue(url, url.contains("app_id=YOUR_APP_ID"));

        // View has no public getter for its OnKeyListener, so it is read from View's private
        // listener holder.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"),
                "mOnKeyListener");
        keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        AppTestSupport.click(leave.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(wall.isFinishing());
        // The client consumes the "dianjoy:return" link and asks to leave again; confirming this
        // time finishes the wall.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "dianjoy:return"));
        AppTestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(wall.isFinishing());

        // -2 is WebViewClient.ERROR_HOST_LOOKUP. On it the wall must hide the page and show the
        // button searched for below, which opens wireless settings.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", url);
        assertEquals(View.INVISIBLE, webView.getVisibility());
        Button settings = findButton((ViewGroup) wall.getWindow().getDecorView(), "设置网络");
        settings.performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(wall).getNextStartedActivity().getAction());
    }

    /**
     * Depth-first search for the first Button whose text equals text exactly; gives null when none
     * matches.
     */
    private static Button findButton(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.equals(((TextView) child).getText().toString())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup && findButton((ViewGroup) child, text) != null) {
                return findButton((ViewGroup) child, text);
            }
        }
        return null;
    }
}
