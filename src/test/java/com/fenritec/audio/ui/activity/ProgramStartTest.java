/*
 * Covers start-up: App registering itself in AppHolder, SplashActivity joining the ActivityStack,
 * the policy dialog on a first run, and the splash opening MainActivity. Before each test the
 * stored consent flag is set to false, so every test starts as a first run unless it sets the flag
 * itself. The main looper is paused. waitFor drains it while real time passes for the server, and
 * idleFor advances the looper's clock to drive the countdown. Each test finds the dialog among the
 * splash's fragments, taps a button, then checks the stored flag, the next started activity and
 * whether the splash is finishing.
 */
package com.fenritec.audio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.fenritec.audio.App;
import com.fenritec.audio.R;
import com.fenritec.audio.TestServer;
import com.yscoco.lib.util.SpUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import app.core.ActivityStack;
import app.dialog.PolicyDialog;
import startup.AppHolder;
import ui.binding.SplashBinding;

/**
 * The program's start: App, the launcher, the consent gate and the splash ad, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProgramStartTest {

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void firstRun() {
        SpUtil.getInstance().putBoolean("is_agree_policy", false);
    }

    /**
     * Returns null when no PolicyDialog is among the splash's fragments, which the second-run test
     * relies on.
     */
    private static PolicyDialog policyDialog(SplashActivity splash) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PolicyDialog) {
                return (PolicyDialog) fragment;
            }
        }
        return null;
    }

    /** Runs the main looper, with real time passing for the network, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms. Unlike idleFor, Thread.sleep lets real time pass so the
        // network threads can answer.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void appStartsAndTheLauncherAsksForConsent() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The application Robolectric created is the App, and it has stored itself in AppHolder.
        assertSame(app, AppHolder.app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ActivityStack.ActivityStackHolder.instance.activities.contains(splash));
        PolicyDialog dialog = policyDialog(splash);
        // The null check comes first, so a missing dialog fails the assert instead of throwing.
        assertTrue(dialog != null && dialog.getDialog().isShowing());
    }

    @Test
    public void agreeingStoresConsentAndTheSplashAdOpensMainOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        policyDialog(splash).getDialog().findViewById(R.id.btn_enter).performClick();

        assertTrue(SpUtil.getInstance().getBoolean("is_agree_policy", false));
        SplashBinding binding = splash.binding;
        // the server's splash is an image: it shows with a countdown on the skip text
        waitFor(() -> binding.coverImage.getVisibility() == android.view.View.VISIBLE);
        // 1100 ms on the looper's clock lets at least one countdown step run, so the skip text
        // holds a digit.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(binding.skipText.getText().toString().matches(".*\\d.*"));

        // Four more seconds run the countdown out; the splash then starts MainActivity and
        // finishes.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowActivity shadow = Shadows.shadowOf(splash);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the skip tap after the countdown ended opens nothing more
        binding.skipText.performClick();
        // A tap after the countdown ended starts nothing more, so MainActivity is opened only
        // once.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        policyDialog(splash).getDialog().findViewById(R.id.tv_cancel).performClick();

        // Reading with a default of true shows the flag was written as false, not merely left
        // unset.
        assertFalse(SpUtil.getInstance().getBoolean("is_agree_policy", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSecondRunSkipsTheDialogAndSkipOpensMain() throws Exception {
        SpUtil.getInstance().putBoolean("is_agree_policy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(policyDialog(splash));

        // With consent stored, the skip tap opens MainActivity at once. Idling five seconds
        // afterwards shows the countdown does not open it a second time.
        splash.binding.skipText.performClick();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }
}
