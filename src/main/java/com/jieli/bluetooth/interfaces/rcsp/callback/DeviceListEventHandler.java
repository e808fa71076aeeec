/*
 * Stores a device and a raw List and, in onHandle, passes the list unchanged to either the
 * FM-channel callback or the default-bell-list callback, depending on type.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public final class DeviceListEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final BluetoothDevice device;
    public final List list;
    // Selects which dispatch method receives the list
    public final int type;

    /**
     * Unlike the other handlers here, this constructor takes type before the payload in its
     * parameters.
     */
    public DeviceListEventHandler(BluetoothDevice device, int type, List list) {
        this.type = type;
        this.device = device;
        this.list = list;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (type) {
            case 0:
                callback.onFmChannelsChange(device, list);
                return;
            default:
                callback.onAlarmDefaultBellListChange(device, list);
                return;
        }
    }
}
