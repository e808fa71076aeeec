/*
 * Keeps a scanned device, its BleScanMessage and a type code. onCallback hands that pair to one
 * listener, as a discovery-device notification for an OnBtDiscoveryListener or a discovery-message
 * notification for an IBluetoothCallback.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDiscoveryListener;
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

/**
 * Bluetooth回调分发器
 */
public final class ScanResultCallback implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    /**
     * No field is checked for null here. Whatever the constructor received is forwarded as is.
     */
    public final BleScanMessage message;
    public final BluetoothDevice device;
    public final int type;

    /**
     * type comes last. 0 expects listener to be an OnBtDiscoveryListener and any other value an
     * IBluetoothCallback. Device and message are passed as stored in both branches.
     */
    public ScanResultCallback(BluetoothDevice device, BleScanMessage message, int type) {
        this.type = type;
        this.device = device;
        this.message = message;
    }

    @Override
    public final void onCallback(Object listener) {
        // Only 0 is matched exactly. Negative values fall to the default branch like any other
        // nonzero value.
        switch (type) {
            case 0:
                OnBtDiscoveryListenerHelper.notifyDiscoveryDevice(this.device, this.message, (OnBtDiscoveryListener) listener);
                break;
            default:
                // A listener that implements OnBtDiscoveryListener but not IBluetoothCallback
                // throws ClassCastException here whenever type is not 0.
                BluetoothCallbackManager.notifyDiscoveryMessage(this.device, this.message, (IBluetoothCallback) listener);
                break;
        }
    }
}
