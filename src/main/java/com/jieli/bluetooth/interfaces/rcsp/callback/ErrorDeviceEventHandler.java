/*
 * Forwards either an error or a device-only onDeviceVadEnd notice to a BTRcspEventCallback. Unlike
 * the sibling handlers it keeps no separate device field, because in the second case the payload
 * itself is the device.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;

public final class ErrorDeviceEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final Object payload;
    // 0: payload is a BaseError, otherwise a BluetoothDevice
    public final int type;

    public ErrorDeviceEventHandler(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (type) {
            case 0:
                callback.onError((BaseError) payload);
                break;
            // Any nonzero type, negatives included, goes to onDeviceVadEnd.
            default:
                callback.onDeviceVadEnd((BluetoothDevice) payload);
                break;
        }
    }
}
