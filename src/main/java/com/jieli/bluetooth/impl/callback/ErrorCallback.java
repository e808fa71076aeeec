package com.jieli.bluetooth.impl.callback;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDiscoveryListener;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

/**
 * Bluetooth回调分发器
 */
public final class ErrorCallback implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    public final BaseError error;
    public final int type;

    /**
     * type is the last argument. 0 sends the error to an OnBtDiscoveryListener and any other value
     * sends it to an IBluetoothEventListener. listener must implement the chosen one, or the cast
     * throws.
     */
    public ErrorCallback(BaseError error, int type) {
        this.type = type;
        this.error = error;
    }

    @Override
    public final void onCallback(Object listener) {
        switch (type) {
            case 0:
                OnBtDiscoveryListenerHelper.notifyDiscoveryError(this.error, (OnBtDiscoveryListener) listener);
                break;
            default:
                BtManagerCallbackHelper.notifyError(this.error, (IBluetoothEventListener) listener);
                break;
        }
    }
}
