/*
 * Robolectric test of the key-setting screen with simulated earbuds: before each test the jl pair
 * is attached and connected, and after it the earbuds are detached. idle advances the main looper
 * by 2 seconds of simulated time, so work posted by connecting or by the dialog has settled. The
 * test sets the left ear's single click through KeyFunctionDialog, checks each ear's result row,
 * and reopens the screen to check the choice was kept.
 */
package com.fenritec.audio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenritec.audio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.core.DeviceManager;
import app.dialog.KeyFunctionDialog;

import device.DeviceProduct;
import sim.earbuds.SimSettings;
import com.fenritec.audio.TestEarbuds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeySettingActivityTest {
    private final DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;

    @Before
    public void setUp() {
        TestEarbuds.attach();
        manager.connect(SimSettings.jlAddress());
        // The connection must finish before a screen is built, so the screen finds a connected
        // device.
        idle();
    }

    @After
    public void tearDown() {
        TestEarbuds.detach(KeySettingActivityTest::idle);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Pick a function for the left ear's single click in KeyFunctionDialog; the row shows
     * it, the right ear does not, and the screen shows it again when opened anew.
     */
    @Test
    public void chosenKeyFunctionShowsForItsEarAndIsKept() {
        KeySettingActivity activity = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        activity.getBinding().sclSingleClick.performClick();
        idle();
        // The dialog is looked up under the activity's TAG; the cast fails if another fragment
        // holds that tag.
        KeyFunctionDialog dialog = (KeyFunctionDialog) activity.getSupportFragmentManager().findFragmentByTag(activity.getTAG());
        // Every function has a row, NONE first.
        LinearLayout rows = (LinearLayout) dialog.binding.getContentView();
        // The row count is compared with DeviceProduct.X20's UI functions, so the connected pair
        // has to present that function list for the assertion to hold.
        assertEquals(DeviceProduct.X20.getUiFunctions().size(), rows.getChildCount());
        // Row 0 is NONE, so row 1 is the first real function, which the test expects to be
        // play/pause.
        rows.getChildAt(1).performClick();
        dialog.binding.getBtnEnter().performClick();
        idle();

        String playPause = activity.getString(R.string.play_pause);
        TextView single = activity.findViewById(R.id.tv_single_click_result);
        assertEquals(playPause, single.getText().toString());
        activity.getBinding().btnRightEar.performClick();
        // The right ear's single click was never set, so its result row is empty.
        assertEquals("", single.getText().toString());

        // The reopened screen is checked straight after setup with no idle, so the kept choice
        // must already be readable when the screen is created.
        KeySettingActivity reopened = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        assertEquals(playPause, ((TextView) reopened.findViewById(R.id.tv_single_click_result)).getText().toString());
    }
}
