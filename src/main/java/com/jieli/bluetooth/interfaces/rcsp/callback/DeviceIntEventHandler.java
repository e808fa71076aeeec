/*
 * Holds a device and a single int value and, in onHandle, passes that int unchanged to one of
 * three BTRcspEventCallback methods chosen by type.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

public final class DeviceIntEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final BluetoothDevice device;
    // Selects which dispatch method receives the value
    public final int type;
    public final int value;

    public DeviceIntEventHandler(BluetoothDevice device, int value, int type) {
        this.type = type;
        this.device = device;
        this.value = value;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        // Only 0 and 1 are matched, so 2 or any other value, negatives included, reaches
        // onDeviceRequestOp.
        switch (type) {
            case 0:
                callback.onBondStatus(device, value);
                break;
            case 1:
                callback.onDeviceModeChange(device, value);
                break;
            default:
                callback.onDeviceRequestOp(device, value);
                break;
        }
    }
}
