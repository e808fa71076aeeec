/*
 * Drives MainActivity under Robolectric with the main looper paused, so each posted step runs only
 * when idle() drains it. A shared test server is started once for the class, and the activity's
 * version check talks to it. The update tests poll until the update dialog is added, sleeping real
 * time between drains. The tab test checks that each bottom-navigation item moves the ViewPager2
 * to its page. The update tests check whether the dialog can be cancelled, that confirm starts a
 * store intent, and that cancelling a forced update finishes the activity.
 */
package com.fenritec.audio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.fenritec.audio.R;
import com.fenritec.audio.TestServer;
import com.fenritec.audio.network.data.AppVersionBean;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import app.dialog.CommonDialog;

/**
 * The main screen: the three tabs and the update prompt.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    /**
     * With LooperMode PAUSED nothing posted to the main thread runs by itself, so every test calls
     * this after an action and before checking its effect.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomNavigationSwitchesTheThreeTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation_view);
        ViewPager2 pages = activity.findViewById(R.id.vp_main);

        tabs.setSelectedItemId(R.id.menu_menu2);
        idle();
        // Pages follow the menu order: menu_menu2 is page 1, menu_menu3 page 2 and menu_home page
        // 0. Going back to home last shows the switch works in both directions.
        assertEquals(1, pages.getCurrentItem());
        tabs.setSelectedItemId(R.id.menu_menu3);
        idle();
        assertEquals(2, pages.getCurrentItem());
        tabs.setSelectedItemId(R.id.menu_home);
        idle();
        assertEquals(0, pages.getCurrentItem());
    }

    /**
     * The server's version 10 is newer than the installed 9 (versions compare as numbers, not text): the prompt
     * shows, can be put off, and confirm opens the store.
     */
    @Test
    public void aNewerVersionOnTheServerPromptsAnUpdate() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version answer arrives from another thread, so the loop drains the looper and sleeps
        // 50 ms up to 200 times, about 10 s at most. If the dialog never appears, the assert below
        // fails.
        for (int i = 0; i < 200 && !activity.updateDialog.getValue().isAdded(); i++) {
            idle();
            Thread.sleep(50);
        }
        CommonDialog dialog = activity.updateDialog.getValue();
        assertTrue(dialog.isAdded());
        // Cancelable is how the dialog lets the update be put off; the forced case below expects
        // the opposite.
        assertTrue(Shadows.shadowOf(dialog.getDialog()).isCancelable());

        dialog.getDialog().findViewById(R.id.btn_enter).performClick();
        idle();
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertFalse(activity.isFinishing());
    }

    /** Cancel closes an update that can be put off; a forced one can't be put off, and cancelling it closes the app. */
    @Test
    public void cancelClosesThePromptAndAForcedUpdateFinishesTheApp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonDialog dialog = activity.updateDialog.getValue();
        for (int i = 0; i < 200 && !dialog.isAdded(); i++) {
            idle();
            Thread.sleep(50);
        }
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertFalse(activity.isFinishing());

        // The router is built on the activity with 1 and fed a version of 11 whose third argument
        // is 1. The same dialog comes back as not cancelable, so this input takes the forced path.
        new ActivityCallbackRouter(activity, 1).invoke(new AppVersionBean.AppVersion("11", "", 1, ""));
        idle();
        assertTrue(dialog.isAdded());
        assertFalse(Shadows.shadowOf(dialog.getDialog()).isCancelable());
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
