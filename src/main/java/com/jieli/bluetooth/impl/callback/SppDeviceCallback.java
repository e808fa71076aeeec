/*
 * Keeps one device and a type code and, when given a listener, reports a device switch to it. This
 * is either an SPP device switch or a connected-device switch delivered to an RCSP callback or an
 * event listener.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtSppListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspCallback;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

/**
 * Bluetooth回调分发器
 */
public final class SppDeviceCallback implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    /**
     * The only payload. Every branch forwards this same reference, null included, since the
     * constructor does not check it.
     */
    public final BluetoothDevice device;
    public final int type;

    /**
     * Argument order is device then type, the reverse of how the other dispatchers' type-first
     * constructors read.
     */
    public SppDeviceCallback(BluetoothDevice device, int type) {
        this.type = type;
        this.device = device;
    }

    @Override
    public final void onCallback(Object listener) {
        // Only the device is passed on. 0 expects an OnBtSppListener, 1 an OnRcspCallback, and any
        // other value an IBluetoothEventListener. An listener of the wrong interface throws
        // ClassCastException.
        switch (type) {
            case 0:
                OnBtSppListenerHelper.notifySwitchSppDevice(device, (OnBtSppListener) listener);
                break;
            case 1:
                OnRcspCallbackManager.notifySwitchConnectedDevice(this.device, (OnRcspCallback) listener);
                break;
            default:
                // For example, type 2 or -1 ends here, delivering the same device as the other two
                // branches.
                BtManagerCallbackHelper.notifySwitchConnectedDevice(this.device, (IBluetoothEventListener) listener);
                break;
        }
    }
}
