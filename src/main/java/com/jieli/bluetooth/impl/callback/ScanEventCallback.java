package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDiscoveryListener;
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

/**
 * Bluetooth回调分发器
 */
public final class ScanEventCallback implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    public final BleScanMessage message;
    public final BluetoothDevice device;
    public final int type;

    /**
     * type comes last and picks one of three listener interfaces for listener.
     */
    public ScanEventCallback(BluetoothDevice device, BleScanMessage message, int type) {
        this.type = type;
        this.device = device;
        this.message = message;
    }

    @Override
    public final void onCallback(Object listener) {
        // Only 0 and 1 are matched exactly. Any other value, negative included, goes to the
        // IBluetoothEventListener branch, and an listener of the wrong interface makes the cast throw.
        switch (type) {
            case 0:
                OnBtDiscoveryListenerHelper.notifyShowProductDialog(this.device, this.message, (OnBtDiscoveryListener) listener);
                break;
            case 1:
                BluetoothCallbackManager.notifyShowDialog(this.device, this.message, (IBluetoothCallback) listener);
                break;
            default:
                BtManagerCallbackHelper.notifyShowDialog(this.device, this.message, (IBluetoothEventListener) listener);
                break;
        }
    }
}
