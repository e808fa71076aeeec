/*
 * Relays RCSP protocol events to OnRcspCallback listeners through the inherited callbackEvent of a
 * BaseCbManager built with a caller-supplied Handler. Each instance method wraps its arguments in
 * an event object whose kind picks the matching static notify method. That method then calls one
 * callback directly. Every event here goes through a class rather than a lambda, and the class
 * does not implement OnRcspCallback.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspCallback;

/**
 * RCSP回调帮助类
 */
public class OnRcspCallbackManager extends BaseCbManager<OnRcspCallback> {

    public OnRcspCallbackManager(Handler handler) {
        super(handler);
    }

    public static void notifyRcspError(BluetoothDevice device, BaseError error, OnRcspCallback callback) {
        callback.onRcspError(device, error);
    }

    public static void notifyRcspCommand(BluetoothDevice device, CommandBase command, OnRcspCallback callback) {
        callback.onRcspCommand(device, command);
    }

    public static void notifyRcspDataCmd(BluetoothDevice device, CommandBase command, OnRcspCallback callback) {
        callback.onRcspDataCmd(device, command);
    }

    public static void notifyConnectStateChange(BluetoothDevice device, int status, OnRcspCallback callback) {
        callback.onConnectStateChange(device, status);
    }

    public static void notifyRcspInit(BluetoothDevice device, int status, OnRcspCallback callback) {
        callback.onRcspInit(device, status);
    }

    public static void notifySwitchConnectedDevice(BluetoothDevice device, OnRcspCallback callback) {
        callback.onSwitchConnectedDevice(device);
    }

    public void onRcspError(final BluetoothDevice device, final BaseError error) {
        // Errors use RcspEventCallback with kind 0, carrying the device and the BaseError
        // together.
        callbackEvent(new RcspEventCallback(0, device, error));
    }

    public void onRcspCommand(final BluetoothDevice device, final CommandBase command) {
        // Commands and data commands use different classes: CommandCallback with kind 0 here, and
        // InfoCallbackDispatcher with kind 1 on the next method. The BLE helper builds
        // InfoCallbackDispatcher with kind 0 for characteristic changes.
        callbackEvent(new CommandCallback(device, command, 0));
    }

    public void onRcspDataCmd(final BluetoothDevice device, final CommandBase command) {
        callbackEvent(new InfoCallbackDispatcher(1, device, command));
    }

    public void onConnectStateChange(final BluetoothDevice device, final int status) {
        // Kind 2 selects notifyConnectStateChange in DeviceConnectionEvent, and kind 3 on the next
        // method selects notifyRcspInit in DeviceStatusEvent.
        callbackEvent(new DeviceConnectionEvent(device, status, 2));
    }

    public void onRcspInit(final BluetoothDevice device, final int status) {
        callbackEvent(new DeviceStatusEvent(device, status, 3));
    }

    public void onSwitchConnectedDevice(BluetoothDevice device) {
        // The SPP helper builds SppDeviceCallback with kind 0 for its own device switch; kind 1
        // here carries the RCSP connected-device switch.
        callbackEvent(new SppDeviceCallback(device, 1));
    }
}
