/*
 * Checks RCSPController's listener list across a connect and a disconnect of the simulated JL
 * earbuds. One listener is added twice and another is added and then removed. The expected list
 * shows each event reaches the kept listener once, in order, and never reaches the removed one.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import sim.earbuds.SimEarbuds;
import sim.earbuds.SimSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BTRcspEventCallbackManagerTest {
    @Test
    public void connectionEventsReachEachRegisteredListenerOnceOnTheMainThread() {
        // Resets the simulated earbuds before the shared controller singleton connects to them.
        SimEarbuds.reset();
        RCSPController controller = RCSPController.getInstance();
        List<String> seen = new ArrayList<>();
        BTRcspEventCallback kept = new BTRcspEventCallback() {
            @Override
            public void onConnection(BluetoothDevice device, int status) {
                // Each delivery must arrive on the main looper's thread.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                seen.add("kept " + status);
            }
        };
        BTRcspEventCallback removed = new BTRcspEventCallback() {
            @Override
            public void onConnection(BluetoothDevice device, int status) {
                seen.add("removed " + status);
            }
        };
        controller.addBTRcspEventCallback(kept);
        // A second add of the same listener still returns true, yet the expected list shows it is
        // called once per event.
        assertTrue(controller.addBTRcspEventCallback(kept));
        controller.addBTRcspEventCallback(removed);
        controller.removeBTRcspEventCallback(removed);

        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SimSettings.jlAddress());
        controller.connectDevice(device);
        shadowOf(Looper.getMainLooper()).idle();
        // No idle follows, yet the expected list holds the disconnect status, so that status
        // reaches the listener before it is removed on the next line.
        controller.disconnectDevice(device);
        controller.removeBTRcspEventCallback(kept);

        assertEquals(List.of("kept 3", "kept 1", "kept 0"), seen);
    }
}
