/*
 * Wraps a device and a byte payload so it can later be delivered to an IBluetoothCallback, with
 * the type code choosing whether the payload arrives as device data or as voice data.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;

/**
 * 蓝牙接口回调事件包装
 * Bluetooth interface callback event
 */
public final class BluetoothBytesCallbackAction implements CbBasicHelper.ICallbackHandler {
    public final int type;
    public final BluetoothDevice device;
    public final byte[] data;

    public BluetoothBytesCallbackAction(BluetoothDevice device, int type, byte[] data) {
        this.type = type;
        this.device = device;
        this.data = data;
    }

    @Override
    public final void onCallback(Object cb) {
        // Only type 0 is device data; any other value, such as 1 or -1, falls to the default
        // branch and is sent as voice data.
        switch (type) {
            case 0:
                BluetoothCallbackManager.notifyDeviceData(device, data, (IBluetoothCallback) cb);
                break;
            default:
                BluetoothCallbackManager.notifyDeviceVoiceData(device, data, (IBluetoothCallback) cb);
                break;
        }
    }
}
