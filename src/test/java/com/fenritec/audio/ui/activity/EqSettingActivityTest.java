package com.fenritec.audio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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
import sim.earbuds.SimEarbuds;
import sim.earbuds.SimSettings;
import ui.binding.EqualizerBinding;
import com.fenritec.audio.TestEarbuds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EqSettingActivityTest {
    private final DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;

    @Before
    public void setUp() {
        TestEarbuds.attach();
    }

    @After
    public void tearDown() {
        TestEarbuds.detach(EqSettingActivityTest::idle);
    }

    /** Lets the Room worker threads finish, then runs what they posted. */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * On one family: a built-in preset reaches the earbuds and shows selected with the bars
     * locked; a custom preset unlocks them and takes a name, bands moved one after another reach
     * the earbuds, reset brings the flat bands back, and the name is kept in Room through the band
     * saves and shown when the screen opens anew.
     */
    private void presetsBandsResetAndName(SimEarbuds earbuds) {
        manager.connect(earbuds.address);
        idle();
        EqSettingActivity activity = Robolectric.buildActivity(EqSettingActivity.class).setup().get();
        EqualizerBinding binding = activity.getBinding();
        binding.btnCountry.performClick();
        idle();
        assertEquals(4, earbuds.getEqMode());
        assertTrue(binding.btnCountry.isSelected());
        assertFalse(binding.eqView.isEnabled());
        assertEquals(View.GONE, binding.includedBinding.ivRight.getVisibility());

        binding.btnCustom1.performClick();
        idle();
        assertEquals(6, earbuds.getEqMode());
        assertTrue(binding.btnCustom1.isSelected());
        assertTrue(binding.eqView.isEnabled());

        binding.btnSave.performClick();
        idle();
        EditText name = activity.getInputNameDialog().getDialog().findViewById(R.id.et_content);
        name.setText("Desk");
        activity.getInputNameDialog().getDialog().findViewById(R.id.btn_enter).performClick();
        idle();
        assertEquals("Desk", binding.btnCustom1.getText().toString());

        // Slow storage: the band's save waits for a write another connection holds, while the
        // earbuds' answer comes at once; the next band moved must not send the first one back.
        SQLiteDatabase storage = SQLiteDatabase.openDatabase(
                activity.getDatabasePath("app_database").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        storage.beginTransactionNonExclusive();
        binding.eqView.seekBar1.setProgress(20f);
        binding.eqView.notifyValuesChanged();
        idle();
        storage.endTransaction();
        storage.close();
        idle();
        binding.eqView.seekBar2.setProgress(15f);
        binding.eqView.notifyValuesChanged();
        idle();
        assertEquals(8, earbuds.getEqGains()[0]);
        assertEquals(3, earbuds.getEqGains()[1]);
        binding.includedBinding.ivRight.performClick();
        idle();
        activity.getCommonDialog().getDialog().findViewById(R.id.btn_enter).performClick();
        idle();
        assertEquals(0, earbuds.getEqGains()[0]);

        EqSettingActivity reopened = Robolectric.buildActivity(EqSettingActivity.class).setup().get();
        idle();
        assertEquals("Desk", reopened.getBinding().btnCustom1.getText().toString());
    }

    @Test
    public void jlEarbudsPresetsBandsResetAndName() {
        presetsBandsResetAndName(SimEarbuds.find(SimSettings.jlAddress()));
    }

    @Test
    public void btEarbudsPresetsBandsResetAndName() {
        presetsBandsResetAndName(SimEarbuds.find(SimSettings.btAddress()));
    }
}
