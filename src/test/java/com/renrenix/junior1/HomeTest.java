package com.renrenix.junior1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenix.junior1.ui.HomeActivity;
import com.renrenix.junior1.ui.LocalWebActivity;
import com.renrenix.junior1.util.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTitleFourButtonsAndTheHelpOnce() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("初一英语单词首页", text(home.getWindow().getDecorView(), R.id.base_title));
        LinearLayout buttons = home.findViewById(R.id.button_container);
        // Seven children in total. The four buttons sit at the even indexes 0, 2, 4 and 6, with
        // another view between each pair.
        assertEquals(7, buttons.getChildCount());
        String[] labels = {home.getString(R.string.browse), home.getString(R.string.reviews),
                home.getString(R.string.setting), home.getString(R.string.my_study)};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(buttons.getChildAt(2 * i), R.id.home_title));
        }
        // The help dialog appears on first launch, and its OK button stores init_help as 1.
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.dialog_ok).performClick();
        assertFalse(help.isShowing());
        assertEquals(1, Prefs.getInt("init_help", 0));

        // reset clears the earlier dialog, so a null result proves that a second launch, with
        // init_help at 1, shows no help.
        ShadowDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionsMenuOpensHelpAboutAndDisplaySettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        shadowOf(home).clickMenuItem(R.id.optional_menu_help);
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(LocalWebActivity.class.getName(), help.getComponent().getClassName());
        LocalWebActivity web = Robolectric.buildActivity(LocalWebActivity.class, help).setup().get();
        // Help is a bundled asset page loaded into the WebView, not a network page.
        assertEquals("file:///android_asset/web/help.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(home.getString(R.string.menu_help), text(web.getWindow().getDecorView(), R.id.base_title));
        web.findViewById(R.id.base_back_layout).performClick();
        assertTrue(web.isFinishing());

        shadowOf(home).clickMenuItem(R.id.optional_menu_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(text(about.getWindow().getDecorView(), R.id.app_version).endsWith("1.0"));
        about.findViewById(R.id.dialog_ok).performClick();
        assertFalse(about.isShowing());

        shadowOf(home).clickMenuItem(R.id.optional_menu_display_modify);
        // The display settings intent resolves at first. After checkActivities(true) it no longer
        // resolves, so the app must show the error_feature toast instead.
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(home.getApplication()).checkActivities(true);
        shadowOf(home).clickMenuItem(R.id.optional_menu_display_modify);
        assertEquals(home.getString(R.string.error_feature), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExitAndRestartFinishesAllActivities() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.alert_info), shadowOf(exit).getMessage().toString());
        // click idles the looper so the dialog's posted listener runs before the assertions.
        AppTestSupport.click(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        AppTestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
    }
}
