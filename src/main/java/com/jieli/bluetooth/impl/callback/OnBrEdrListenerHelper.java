/*
 * Fans out classic-Bluetooth events. The helper itself implements OnBrEdrListener, so it can be
 * handed over as one listener. It wraps each callback it receives in an event object or lambda and
 * gives it to the inherited callbackEvent. The static notify methods make the final call on a
 * single listener and are what the event classes' onCallback invoke.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.ParcelUuid;

import com.jieli.bluetooth.interfaces.bluetooth.OnBrEdrListener;

/**
 * 经典蓝牙回调帮助类
 */
public class OnBrEdrListenerHelper extends BaseCbManager<OnBrEdrListener> implements OnBrEdrListener {

    public static void notifyHfpStatus(BluetoothDevice device, int status, OnBrEdrListener listener) {
        listener.onHfpStatus(device, status);
    }

    public static void notifyA2dpStatus(BluetoothDevice device, int status, OnBrEdrListener listener) {
        listener.onA2dpStatus(device, status);
    }

    public static void notifyBrEdrConnection(BluetoothDevice device, int status, OnBrEdrListener listener) {
        listener.onBrEdrConnection(device, status);
    }

    public static void notifyDeviceUuids(BluetoothDevice device, ParcelUuid[] uuids, OnBrEdrListener listener) {
        listener.onDeviceUuids(device, uuids);
    }
    @Override
    public void onBrEdrConnection(final BluetoothDevice device, final int status) {
        // Kind 0 selects notifyBrEdrConnection in DeviceConnectionEvent.
        callbackEvent(new DeviceConnectionEvent(device, status, 0));
    }

    @Override
    public void onDeviceUuids(BluetoothDevice device, ParcelUuid[] uuids) {
        callbackEvent(new DeviceValueEvent(1, device, uuids));
    }

    @Override
    public void onHfpStatus(final BluetoothDevice device, final int status) {
        // Kinds 0 and 1 select the HFP and A2DP branches of DeviceStatusEvent.
        callbackEvent(new DeviceStatusEvent(device, status, 0));
    }

    @Override
    public void onA2dpStatus(final BluetoothDevice device, final int status) {
        callbackEvent(new DeviceStatusEvent(device, status, 1));
    }

    @Override
    public void onEdrService(boolean hfp, int built_in_module, BluetoothProfile a2dp) {
        // No event class is used here; the lambda itself is the callback and calls the listener
        // with the captured arguments.
        callbackEvent(listener -> listener.onEdrService(hfp, built_in_module, a2dp));
    }
}
