// Stand-in for the yscoco util library (com.yscoco.lib.util): no registry serves it, so this is
// written from the app's own calls, with only the members the app uses.
package com.yscoco.lib.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/** Bluetooth adapter helpers. */
public final class BluetoothUtil {
    private BluetoothUtil() {
    }

    /** True for a MAC address such as "00:11:22:AA:BB:CC" (upper-case hex). */
    public static boolean isBluetoothAddress(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    public static boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The remote device for a valid address, else null. */
    public static BluetoothDevice getBluetoothDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !isBluetoothAddress(address)) {
            return null;
        }
        return adapter.getRemoteDevice(address);
    }
}
