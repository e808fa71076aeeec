// Stand-in for the JieLi OTA SDK (jl_bt_ota): the device check before an upgrade. startAuth starts it for a device,
// notifyAuthResult gives its outcome; the listener hears the outcome.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;

public class RcspAuth {
    public interface OnRcspAuthListener {
        void onAuthResult(BluetoothDevice device, boolean passed);
    }

    private final OnRcspAuthListener listener;
    private BluetoothDevice device;

    public RcspAuth(OnRcspAuthListener listener) {
        this.listener = listener;
    }

    /** Starts the check for a device; the simulated earbuds answer it at once. */
    public static void startAuth(RcspAuth auth, BluetoothDevice device) {
        auth.device = device;
        notifyAuthResult(auth, device != null && sim.earbuds.SimEarbuds.find(device.getAddress()) != null);
    }

    public static void notifyAuthResult(RcspAuth auth, boolean passed) {
        if (auth.listener != null) auth.listener.onAuthResult(auth.device, passed);
    }
}
