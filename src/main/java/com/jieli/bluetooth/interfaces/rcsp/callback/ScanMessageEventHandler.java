/*
 * Pairs a scanned device with its BleScanMessage and, in onHandle, hands both to either the
 * discovery callback or the show-dialog callback of a BTRcspEventCallback.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;

public final class ScanMessageEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final BluetoothDevice device;
    public final BleScanMessage message;
    // Selects which dispatch method receives the message
    public final int type;

    public ScanMessageEventHandler(BluetoothDevice device, BleScanMessage message, int type) {
        this.type = type;
        this.device = device;
        this.message = message;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        // Type 0 means discovery, and any other value, not only 1, goes to onShowDialog.
        switch (type) {
            case 0:
                callback.onDiscovery(device, message);
                return;
            default:
                callback.onShowDialog(device, message);
                return;
        }
    }
}
