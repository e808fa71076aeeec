package com.fenritec.audio;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.yscoco.lib.util.ContextUtil;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

import app.core.DeviceManager;
import sim.earbuds.SimEarbuds;

/**
 * The simulated earbuds for the device tests: fresh pairs whose BluetoothDevice shadows carry their names, and on a
 * plain Application (no App) DeviceManager hooked to their RCSP events as App hooks it.
 */
public final class TestEarbuds {
    private TestEarbuds() {
    }

    /** Fresh pairs, named as the phone sees them. */
    public static void reset() {
        SimEarbuds.reset();
        for (SimEarbuds earbuds : SimEarbuds.all()) {
            shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(earbuds.address)).setName(earbuds.getName());
        }
    }

    /** Fresh pairs with DeviceManager hooked, for tests that run without App. */
    public static void attach() {
        ContextUtil.setAppContext(RuntimeEnvironment.getApplication());
        reset();
        RCSPController.getInstance().addBTRcspEventCallback(DeviceManager.DeviceManagerHolder.INSTANCE.eventCallback);
    }

    /** Forgets every known device; idle lets the removal finish. */
    public static void removeAll(Runnable idle) {
        DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;
        for (String mac : new ArrayList<>(DeviceManager.devices.keySet())) manager.removeDevice(mac);
        idle.run();
    }

    /** Undoes attach: forgets every device, then drops DeviceManager's callbacks and its RCSP hook. */
    public static void detach(Runnable idle) {
        removeAll(idle);
        DeviceManager.callbacks.clear();
        DeviceManager.listeners.clear();
        RCSPController.getInstance().removeBTRcspEventCallback(DeviceManager.DeviceManagerHolder.INSTANCE.eventCallback);
    }
}
