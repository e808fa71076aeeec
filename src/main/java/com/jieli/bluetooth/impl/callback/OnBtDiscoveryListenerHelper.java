/*
 * Relays scan events. As an OnBtDiscoveryListener, the helper receives scan callbacks and wraps
 * each in an event object for the inherited callbackEvent. The static notify methods make the
 * final call on one listener. Every instance method passes kind 0 to whichever event class it
 * uses, and the scan message travels with the device as given.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDiscoveryListener;

/**
 * 蓝牙搜索回调帮助类
 */
public class OnBtDiscoveryListenerHelper extends BaseCbManager<OnBtDiscoveryListener> implements OnBtDiscoveryListener {

    public static void notifyDiscoveryStatusChange(boolean bEnable, boolean isDiscovery, OnBtDiscoveryListener listener) {
        listener.onDiscoveryStatusChange(bEnable, isDiscovery);
    }

    public static void notifyDiscoveryDevice(BluetoothDevice device, BleScanMessage bleScanMessage, OnBtDiscoveryListener listener) {
        listener.onDiscoveryDevice(device, bleScanMessage);
    }

    public static void notifyDiscoveryError(BaseError error, OnBtDiscoveryListener listener) {
        listener.onDiscoveryError(error);
    }

    public static void notifyShowProductDialog(BluetoothDevice device, BleScanMessage bleScanMessage, OnBtDiscoveryListener listener) {
        listener.onShowProductDialog(device, bleScanMessage);
    }

    @Override
    public void onDiscoveryDevice(BluetoothDevice device, BleScanMessage bleScanMessage) {
        // Found devices and the product-dialog request both carry a device and its BleScanMessage,
        // but they use separate classes: ScanResultCallback and ScanEventCallback.
        callbackEvent(new ScanResultCallback(device, bleScanMessage, 0));
    }

    @Override
    public void onDiscoveryStatusChange(boolean bEnable, boolean isDiscovery) {
        // Both flags are passed in the same order as the listener method takes them.
        callbackEvent(new BooleanFlagCallback(bEnable, isDiscovery, 0));
    }

    @Override
    public void onDiscoveryError(BaseError error) {
        // Errors travel alone, with no device, as the listener method takes only the BaseError.
        callbackEvent(new ErrorCallback(error, 0));
    }

    @Override
    public void onShowProductDialog(BluetoothDevice bluetoothDevice, BleScanMessage bleScanMessage) {
        callbackEvent(new ScanEventCallback(bluetoothDevice, bleScanMessage, 0));
    }

}
