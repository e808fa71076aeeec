/*
 * Routes a connection-state report to one listener method chosen by kind. A listener helper builds
 * the event and hands it to its inherited callbackEvent, which takes an object whose onCallback
 * receives a listener. The fields are final and set once, so one event can be applied to several
 * listeners with the same values. Kind 0 is built by the BR/EDR helper, 1 by the SPP helper and 2
 * by the RCSP manager.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.OnBrEdrListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtSppListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspCallback;
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

/**
 * @ClassName: DeviceConnectionEvent
 * @Description: 设备连接状态改变更新操作.
 */
public final class DeviceConnectionEvent implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    public final int status;
    public final BluetoothDevice device;
    public final int kind;

    public DeviceConnectionEvent(BluetoothDevice device, int status, int kind) {
        this.kind = kind;
        this.device = device;
        this.status = status;
    }

    @Override
    public final void onCallback(Object callback) {
        // The listener is cast to the interface for this kind, so pairing a kind with a listener
        // of another type throws ClassCastException. Any kind outside 0 to 3 falls to the HFP
        // status path.
        switch (kind) {
            case 3:
                BluetoothCallbackManager.notifyBondStatus(this.device, this.status, ((IBluetoothCallback) callback));
                break;
            case 2:
                OnRcspCallbackManager.notifyConnectStateChange(this.device, this.status, ((OnRcspCallback) callback));
                break;
            case 1:
                OnBtSppListenerHelper.notifySppConnection(this.device, this.status, ((OnBtSppListener) callback));
                break;
            case 0:
                OnBrEdrListenerHelper.notifyBrEdrConnection(this.device, this.status, ((OnBrEdrListener) callback));
                break;
            default:
                BluetoothCallbackManager.notifyHfpStatus(this.device, this.status, ((IBluetoothCallback) callback));
        }
    }

}
