/*
 * Tests the home list, search, the connect pop-up and the device screen on simulated earbuds
 * through the app's own classes. No application is set in a config annotation, so Robolectric uses
 * the app's manifest Application and the manager is hooked as at startup; setUp therefore only
 * resets the earbuds and grants location and Bluetooth scan and connect permissions. Each test
 * connects through the manager singleton, idles the paused main looper, then drives the views
 * directly. tearDown forgets every known device so the singleton is empty for the next test.
 */
package com.fenritec.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenritec.audio.R;
import com.fenritec.audio.ui.activity.DeviceActivity;
import com.fenritec.audio.ui.activity.DeviceActivityObserver;
import com.fenritec.audio.ui.activity.SearchActivity;
import com.fenritec.audio.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.DeviceManager;
import app.viewmodel.ModeViewModel;
import sim.earbuds.SimEarbuds;
import sim.earbuds.SimSettings;
import com.fenritec.audio.TestEarbuds;
import model.SwitchState;

/**
 * Home and the device screen through the program's own classes on the simulated earbuds, joined as App joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndDeviceScreensTest {
    /**
     * The same singleton the screens use, so a device connected here is the one they list and
     * show.
     */
    private final DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;

    @Before
    public void setUp() {
        TestEarbuds.reset();
        // Granted up front so the screens' permission checks pass and scanning and connecting can
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT);
    }

    @After
    public void tearDown() {
        TestEarbuds.removeAll(() -> idle(2));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Home lists a known earbud with its state, and tapping it opens its device screen. */
    @Test
    public void homeListsKnownEarbudsAndOpensTheDeviceScreen() {
        SimEarbuds earbuds = SimEarbuds.find(SimSettings.btAddress());
        manager.connect(earbuds.address);
        idle(2);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment at once, so its binding exists before the asserts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idle(1);
        assertEquals(1, home.getBinding().rvDevice.getAdapter().getItemCount());
        // The list is measured and laid out at 1000 by 2000 so its first row exists as a child
        // view that can be clicked.
        home.getBinding().rvDevice.measure(0, 0);
        home.getBinding().rvDevice.layout(0, 0, 1000, 2000);
        home.getBinding().rvDevice.getChildAt(0).performClick();
        // The shadow records the started intent instead of launching the activity, so the test
        // reads back the target class.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The search finds the simulated earbuds, one connects, and the screen closes on success. */
    @Test
    public void searchFindsAndConnectsEarbuds() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        idle(1);
        // At least one row, since the scan may list earbuds of both families.
        assertTrue(search.deviceAdapter.getItemCount() >= 1);
        search.getBinding().rvDevice.measure(0, 0);
        search.getBinding().rvDevice.layout(0, 0, 1000, 2000);
        search.getBinding().rvDevice.getChildAt(0).performClick();
        idle(3);
        // Tapping the first row connected it: the manager then knows exactly one device,
        // connected, and search is finishing.
        assertEquals(1, manager.getDeviceList().size());
        assertTrue(manager.getDeviceList().get(0).isConnected());
        assertTrue(search.isFinishing());
    }

    /** Connecting earbuds raise the pop-up over the screen in front, unless Mine's switch is off. */
    @Test
    public void popUpShowsOnConnectOnlyWhenTheSwitchIsOn() {
        FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The switch is turned off before connecting, so the battery report that follows must not
        // add a fragment tagged DevicePop.
        ModeViewModel.setAutoPop(SwitchState.OFF);
        SimEarbuds jl = SimEarbuds.find(SimSettings.jlAddress());
        manager.connect(jl.address);
        idle(3);
        jl.setBattery(0, 60, false);
        idle(2);
        assertNull(front.getSupportFragmentManager().findFragmentByTag("DevicePop"));

        ModeViewModel.setAutoPop(SwitchState.ON);
        // A new level (55 after 60) produces a fresh report now that the switch is on, and that
        // report must raise the pop-up.
        jl.setBattery(0, 55, false);
        idle(2);
        assertNotNull(front.getSupportFragmentManager().findFragmentByTag("DevicePop"));
    }

    /**
     * On both chip families: the device screen shows the earbuds' name, battery, work mode and source; game mode and
     * the source reach them; rename retitles.
     */
    @Test
    public void deviceScreenShowsStateAndSendsSettings() {
        for (String address : new String[] {SimSettings.btAddress(), SimSettings.jlAddress()}) {
            SimEarbuds earbuds = SimEarbuds.find(address);
            // Game mode and the MP3 source are set on the earbuds before connecting, so the screen
            // must read both states when it opens.
            earbuds.setWorkMode(SimEarbuds.WORK_MODE_GAME);
            earbuds.setMp3Mode(true);
            manager.connect(earbuds.address);
            idle(2);
            ActivityController<DeviceActivity> controller = Robolectric.buildActivity(DeviceActivity.class).setup();
            DeviceActivity activity = controller.get();
            idle(2);
            assertEquals(earbuds.getName(), activity.getBinding().includedBinding.tvTitle.getText().toString());
            // The title shows the earbuds' name and the battery line shows the left value (index
            // 0) with a percent sign, e.g. 80 becomes "80%".
            assertEquals(earbuds.getBattery(0) + "%", activity.getBinding().tvBattery.getText().toString());
            assertTrue(activity.getBinding().swGameMode.isChecked());
            assertTrue(activity.getBinding().btnMp3Mode.isShown() && activity.getBinding().btnMp3Mode.isSelected());

            // The switch is marked pressed, then unchecked; the earbuds must then report normal
            // work mode.
            activity.getBinding().swGameMode.setPressed(true);
            activity.getBinding().swGameMode.setChecked(false);
            idle(2);
            assertEquals(SimEarbuds.WORK_MODE_NORMAL, earbuds.getWorkMode());

            // Each source button is clicked in turn: Bluetooth clears MP3 mode on the earbuds and
            // selects its button, then MP3 sets it again.
            activity.getBinding().btnBluetoothMode.performClick();
            idle(2);
            assertFalse(earbuds.isMp3Mode());
            assertTrue(activity.getBinding().btnBluetoothMode.isSelected());
            activity.getBinding().btnMp3Mode.performClick();
            idle(2);
            assertTrue(earbuds.isMp3Mode());

            // The new name goes in through DeviceActivityObserver, and both the earbuds and the
            // screen title must then show "Desk".
            new DeviceActivityObserver(activity, 1).invoke("Desk");
            idle(2);
            assertEquals("Desk", earbuds.getName());
            assertEquals("Desk", activity.getBinding().includedBinding.tvTitle.getText().toString());
            // Each pass destroys its activity and forgets every device, so the second family
            // starts from an empty list.
            controller.pause().stop().destroy();
            TestEarbuds.removeAll(() -> idle(2));
        }
    }

    /** An empty name is refused in the rename dialog, which stays open. */
    @Test
    public void renameRefusesAnEmptyName() {
        manager.connect(SimSettings.btAddress());
        idle(2);
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        idle(2);
        activity.getBinding().includedBinding.tvTitle.performClick();
        idle(1);
        // The rename dialog is looked up under the activity's TAG, which it was shown with after
        // the title was clicked.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getTAG());
        dialog.getDialog().findViewById(R.id.btn_enter).performClick();
        idle(2);
        // The empty name is refused with the input_not_empty toast, and the dialog still shows.
        assertEquals(activity.getString(R.string.input_not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
    }
}
