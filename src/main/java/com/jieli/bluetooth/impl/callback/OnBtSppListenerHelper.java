/*
 * Relays SPP events. The helper implements OnBtSppListener and wraps each call it receives for the
 * inherited callbackEvent. The static notify methods make the final call on a single listener.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.OnBtSppListener;

import java.util.UUID;

/**
 * SPP蓝牙回调帮助类
 */
public class OnBtSppListenerHelper extends BaseCbManager<OnBtSppListener> implements OnBtSppListener {

    public static void notifySwitchSppDevice(BluetoothDevice device, OnBtSppListener listener) {
        listener.onSwitchSppDevice(device);
    }

    public static void notifySppConnection(BluetoothDevice device, int status, OnBtSppListener listener) {
        listener.onSppConnection(device, status);
    }

    @Override
    public void onSppDataNotify(final BluetoothDevice device, final UUID uuid, final byte[] data) {
        // Incoming data uses a lambda that captures the device, the uuid and the byte array as
        // given.
        callbackEvent(listener -> listener.onSppDataNotify(device, uuid, data));
    }

    @Override
    public void onSwitchSppDevice(BluetoothDevice device) {
        callbackEvent(new SppDeviceCallback(device, 0));
    }

    @Override
    public void onSppConnection(final BluetoothDevice device, final int status) {
        // Kind 1 selects notifySppConnection in DeviceConnectionEvent.
        callbackEvent(new DeviceConnectionEvent(device, status, 1));
    }


}
