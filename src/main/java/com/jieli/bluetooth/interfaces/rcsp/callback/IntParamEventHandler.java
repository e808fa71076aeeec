/*
 * Delivers one int value for a device to one of three BTRcspEventCallback methods, chosen by type
 * when onHandle runs: peripherals mode, A2DP status or SPP status.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

public final class IntParamEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final BluetoothDevice device;
    // Selects which dispatch method receives the value
    public final int type;
    public final int value;

    public IntParamEventHandler(BluetoothDevice device, int value, int type) {
        this.type = type;
        this.device = device;
        this.value = value;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        // 0 and 1 are explicit, and any other value, such as 2 or -1, is reported as SPP status.
        switch (type) {
            case 0:
                callback.onPeripheralsModeChange(device, value);
                break;
            case 1:
                callback.onA2dpStatus(device, value);
                break;
            default:
                callback.onSppStatus(device, value);
                break;
        }
    }
}
