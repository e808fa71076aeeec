/*
 * Delivers one int status for a device to either the phone-call status callback or the HFP status
 * callback of a BTRcspEventCallback, chosen by type.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

public final class IntPairEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final BluetoothDevice device;
    // Selects which dispatch method receives the value
    public final int type;
    public final int value;

    public IntPairEventHandler(BluetoothDevice device, int value, int type) {
        this.type = type;
        this.device = device;
        this.value = value;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        // Only 0 selects the phone-call status, and every other type, negatives included, reports
        // HFP status.
        switch (type) {
            case 0:
                callback.onPhoneCallStatusChange(device, value);
                break;
            default:
                callback.onHfpStatus(device, value);
                break;
        }
    }
}
