// Stand-in for the JieLi RCSP SDK: a BLE data notification its BLE helper posts (device, service, characteristic, data).
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;

import java.util.UUID;

public final class BleDataNotifyEvent implements BaseCbManager.CallbackImpl {
    public final BluetoothDevice device;
    public final UUID service;
    public final UUID characteristic;
    public final byte[] data;

    public BleDataNotifyEvent(BluetoothDevice device, UUID service, UUID characteristic, byte[] data) {
        this.device = device;
        this.service = service;
        this.characteristic = characteristic;
        this.data = data;
    }

    @Override
    public void onCallback(Object listener) {
        OnBtBleListenerHelper.notifyBleDataNotify(device, service, characteristic, data, (OnBtBleListener) listener);
    }
}
