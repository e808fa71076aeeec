package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

public final class DeviceIntEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final BluetoothDevice device;
    // Selects which dispatch method receives the value
    public final int type;
    public final int value;

    /**
     * Argument order is value then type. Both are int, so a swap compiles and dispatches to the
     * wrong method.
     */
    public DeviceIntEventHandler(BluetoothDevice device, int value, int type) {
        this.type = type;
        this.device = device;
        this.value = value;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (type) {
            case 0:
                BTRcspEventCallbackManager.dispatchBondStatus(device, value, callback);
                break;
            case 1:
                BTRcspEventCallbackManager.dispatchDeviceModeChange(device, value, callback);
                break;
            // Every type other than 0 and 1 becomes a device request operation.
            default:
                BTRcspEventCallbackManager.dispatchDeviceRequestOp(device, value, callback);
                break;
        }
    }
}
