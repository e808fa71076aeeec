/*
 * Feeds raw notification bytes to a DefaultDeviceCommManager built on a remote device from
 * Robolectric's default Bluetooth adapter, then checks the battery value it publishes. Two
 * fragments given in order make one power report, while the second fragment given alone yields no
 * report at all.
 */
package com.galvozo.devicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.galvozo.devicemanager.models.ABDevice;
import com.galvozo.devicemanager.models.DevicePower;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameParserTest {
    private static DefaultDeviceCommManager manager() {
        // Each test gets a new manager, so its published power starts out empty.
        return new DefaultDeviceCommManager(new ABDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:DE:00:00:0B:09")));
    }

    // A power report (info item 2: left 50, right 60 charging, case 100) as a notification of two fragments.
    private static final byte[] TWO_FRAGMENTS = {
            0x00, 0x01, 0x03, 0x10, 0x03, 0x02, 0x03, 0x32,
            0x01, 0x01, 0x03, 0x11, 0x02, (byte) 0xBC, 0x64};

    @Test
    public void fragmentsInOrderMergeIntoOneNotification() {
        DefaultDeviceCommManager manager = manager();
        manager.handleData(TWO_FRAGMENTS);
        // The main looper is drained before reading, so anything the manager posts there has
        // landed.
        shadowOf(Looper.getMainLooper()).idle();

        DevicePower power = manager.getDevicePower().getValue();
        assertEquals(50, power.getLeftSidePower().getPowerLevel());
        assertEquals(60, power.getRightSidePower().getPowerLevel());
        assertTrue(power.getRightSidePower().isCharging());
        assertEquals(100, power.getCasePower().getPowerLevel());
    }

    @Test
    public void aMissingFragmentDropsTheMessage() {
        DefaultDeviceCommManager manager = manager();
        // Index 8 is where the array's second row begins, so the copy holds only the second
        // fragment.
        byte[] secondOnly = java.util.Arrays.copyOfRange(TWO_FRAGMENTS, 8, TWO_FRAGMENTS.length);
        // Its first byte becomes 0x00, the same first byte the first fragment carries, yet the
        // message is still dropped.
        secondOnly[0] = 0x00;
        manager.handleData(secondOnly);
        shadowOf(Looper.getMainLooper()).idle();

        // Null means no power value was ever published.
        assertNull(manager.getDevicePower().getValue());
    }
}
