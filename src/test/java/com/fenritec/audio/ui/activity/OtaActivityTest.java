/*
 * Runs OtaActivity against simulated earbuds and the test server, checking the version texts, the
 * release notes, a full upgrade and a refusal on low battery. Each test attaches the simulated
 * earbuds first and detaches them afterwards, tearing down any activity it built and idling the
 * main looper during the detach. A test connects the earbuds through the shared DeviceManager
 * before building the activity, then polls with await until the screen or the earbuds reach the
 * expected state. The two chip families share one upgrade path and differ only in address and in
 * the latest version the server offers.
 */
package com.fenritec.audio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenritec.audio.R;
import com.fenritec.audio.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.core.DeviceManager;
import sim.earbuds.SimEarbuds;
import sim.earbuds.SimSettings;
import ui.binding.ProgressBinding;
import com.fenritec.audio.TestEarbuds;

/**
 * Firmware update on each chip family: the earbuds' version, the server's latest version and notes,
 * the upgrade to 100 % after which the earbuds run the new version; a low battery is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtaActivityTest {
    /**
     * This is the app-wide singleton, so a connection made here is the one the activity finds.
     */
    private final DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;
    /**
     * Set by open and used by tearDown to take the activity down; it stays null in a test that
     * never opened one.
     */
    private ActivityController<OtaActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        TestEarbuds.attach();
    }

    @After
    public void tearDown() {
        // The activity is paused, stopped and destroyed before the earbuds are detached.
        if (controller != null) controller.pause().stop().destroy();
        TestEarbuds.detach(shadowOf(Looper.getMainLooper())::idle);
    }

    /** Runs the main looper until the condition holds (the server and the file threads answer meanwhile). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 20 ms, about 6 s. The idle after the loop runs work queued by the
        // last check, and the assert fails the test if the condition never held.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private ProgressBinding open(SimEarbuds earbuds) throws InterruptedException {
        // connect must accept the address, and the activity is built only once the earbuds report
        // connected, so it starts with a live connection.
        assertTrue(manager.connect(earbuds.address));
        await(earbuds::isConnected);
        controller = Robolectric.buildActivity(OtaActivity.class).setup();
        return controller.get().getBinding();
    }

    private void upgradeRunsToTheEnd(SimEarbuds earbuds, String latest) throws InterruptedException {
        ProgressBinding binding = open(earbuds);
        OtaActivity activity = controller.get();
        await(() -> binding.btnUpgrade.isShown());
        // Both families start at 1.0.1 here, so the current-version text is fixed, while the
        // latest version and notes come from the server.
        assertEquals(activity.getString(R.string.current_version, "1.0.1"), binding.tvCurrentVersion.getText().toString());
        assertEquals(activity.getString(R.string.update_available, latest), binding.tvLatestVersion.getText().toString());
        assertEquals("Improves connection stability and battery reporting.", binding.tvUpdateContent.getText().toString());

        binding.btnUpgrade.performClick();
        // The upgrade is done only when the earbuds themselves report the new version, with a V
        // prefix, and the screen also shows it as current.
        await(() -> ("V" + latest).equals(earbuds.getVersionName())
                && binding.tvCurrentVersion.getText().toString().equals(activity.getString(R.string.current_version, latest)));
        // After completion the bar sits at 100, the latest-version line says the firmware is
        // current, and the button is hidden.
        assertEquals(100, binding.piUpgrade.getProgress());
        assertEquals(activity.getString(R.string.latest_version), binding.tvLatestVersion.getText().toString());
        assertTrue(!binding.btnUpgrade.isShown());
    }

    @Test
    public void jlEarbudsUpgradeToTheServersFirmware() throws InterruptedException {
        upgradeRunsToTheEnd(SimEarbuds.find(SimSettings.jlAddress()), "1.0.2");
    }

    @Test
    public void btEarbudsUpgradeToTheServersFirmware() throws InterruptedException {
        upgradeRunsToTheEnd(SimEarbuds.find(SimSettings.btAddress()), "1.0.3");
    }

    /** Earbuds below 30 % refuse the image: nothing is written, the message says why, the button stays. */
    @Test
    public void lowBatteryRefusesTheUpgrade() throws InterruptedException {
        SimEarbuds earbuds = SimEarbuds.find(SimSettings.jlAddress());
        // The battery is set to 20, below the 30 % the upgrade needs.
        earbuds.setBattery(1, 20, false);
        ProgressBinding binding = open(earbuds);
        await(() -> binding.btnUpgrade.isShown());
        binding.btnUpgrade.performClick();
        String message = controller.get().getString(R.string.battery_requirement);
        await(() -> message.equals(binding.tvUpdateContent.getText().toString()));
        assertTrue(binding.btnUpgrade.isShown());
        // The version is still V1.0.1, so no image was written.
        assertEquals("V1.0.1", earbuds.getVersionName());
    }
}
