/*
 * Holds a device and a type code, and when run with an IBluetoothCallback calls either
 * notifyDeviceVadEnd or notifySwitchConnectedDevice for that device.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;

/**
 * 蓝牙接口回调事件包装
 * Bluetooth interface callback event
 */
public final class BluetoothCallbackAction implements CbBasicHelper.ICallbackHandler {
    public final int type;
    public final BluetoothDevice device;

    public BluetoothCallbackAction(BluetoothDevice device, int type) {
        this.type = type;
        this.device = device;
    }

    @Override
    public final void onCallback(Object cb) {
        // Type 0 calls notifyDeviceVadEnd; every other value calls notifySwitchConnectedDevice.
        switch (type) {
            case 0:
                BluetoothCallbackManager.notifyDeviceVadEnd(device, (IBluetoothCallback) cb);
                break;
            default:
                BluetoothCallbackManager.notifySwitchConnectedDevice(device, (IBluetoothCallback) cb);
                break;
        }
    }
}
