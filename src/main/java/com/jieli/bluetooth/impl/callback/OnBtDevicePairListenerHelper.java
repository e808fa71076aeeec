/*
 * Fans out pairing events. The helper implements OnBtDevicePairListener, wraps each call it
 * receives in an event object or lambda, and gives it to the inherited callbackEvent. The static
 * notify methods make the final call on a single listener.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDevicePairListener;

/**
 * 设备配对回调帮助类
 */
public class OnBtDevicePairListenerHelper extends BaseCbManager<OnBtDevicePairListener> implements OnBtDevicePairListener {

    public static void notifyDeviceUuids(BluetoothDevice device, ParcelUuid[] uuids, OnBtDevicePairListener listener) {
        listener.onDeviceUuids(device, uuids);
    }

    public static void notifyBtDeviceBond(BluetoothDevice device, int bondStatus, OnBtDevicePairListener listener) {
        listener.onBtDeviceBond(device, bondStatus);
    }

    public static void notifyPairError(BluetoothDevice device, BaseError error, OnBtDevicePairListener listener) {
        listener.onPairError(device, error);
    }

    @Override
    public void onDeviceUuids(BluetoothDevice device, ParcelUuid[] uuids) {
        // UUID results use UuidPairCallback with kind 0 here, while the BR/EDR helper sends the
        // same data through DeviceValueEvent.
        callbackEvent(new UuidPairCallback(device, uuids, 0));
    }

    @Override
    public void onBtDeviceBond(final BluetoothDevice device, final int status) {
        // Kind 2 selects notifyBtDeviceBond in DeviceStatusEvent.
        callbackEvent(new DeviceStatusEvent(device, status, 2));
    }

    @Override
    public void onPairError(BluetoothDevice device, BaseError error) {
        // Pair errors reuse DeviceValueEvent, with kind 2; the BR/EDR helper builds the same class
        // with kind 1 for UUIDs.
        callbackEvent(new DeviceValueEvent(2, device, error));
    }

    @Override
    public void onAdapterStatus(boolean bEnabled, boolean bHandFree) {
        // Adapter state has no event class and reaches listeners through a lambda.
        callbackEvent(listener -> listener.onAdapterStatus(bEnabled, bHandFree));
    }
}
