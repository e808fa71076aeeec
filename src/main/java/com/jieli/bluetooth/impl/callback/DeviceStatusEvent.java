/*
 * Dispatches a device status change to the listener method selected by kind. The changes covered
 * are HFP and A2DP profile state, bonding, RCSP init, SPP status and manager-level A2DP/HFP
 * status. Listener helpers build the event and pass it to their inherited callbackEvent, and
 * onCallback casts each listener it receives to the interface for that kind. The BR/EDR helper
 * uses kinds 0 and 1, the pairing helper uses 2 and the RCSP manager uses 3.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBrEdrListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDevicePairListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspCallback;
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

/**
 * @ClassName: DeviceStatusEvent
 * @Description: 设备状态改变回调分发.
 */
public final class DeviceStatusEvent implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
     public final BluetoothDevice device;
     public final int status;
     public final int kind;

    public DeviceStatusEvent(BluetoothDevice device, int status, int kind) {
        this.kind = kind;
        this.device = device;
        this.status = status;
    }

    @Override
    public final void onCallback(Object listener) {
        // Kinds 4 and 5 and the default carry the same device and status but target
        // IBluetoothCallback or IBluetoothEventListener. The listener passed in must therefore
        // implement the interface for the kind, or the cast throws ClassCastException. Every value
        // below 0 or above 5 reaches the HFP branch.
        switch (kind) {
            case 0:
                OnBrEdrListenerHelper.notifyHfpStatus(device, status, ((OnBrEdrListener) listener));
                break;
            case 1:
                OnBrEdrListenerHelper.notifyA2dpStatus(device, status, ((OnBrEdrListener) listener));
                break;
            case 2:
                OnBtDevicePairListenerHelper.notifyBtDeviceBond(device, status, ((OnBtDevicePairListener) listener));
                break;
            case 3:
                OnRcspCallbackManager.notifyRcspInit(device, status, ((OnRcspCallback) listener));
                break;
            case 4:
                BluetoothCallbackManager.notifySppStatus(this.device, this.status, ((IBluetoothCallback) listener));
                break;
            case 5:
                BtManagerCallbackHelper.notifyA2dpStatus(this.device, this.status, ((IBluetoothEventListener) listener));
                break;
            default:
                BtManagerCallbackHelper.notifyHfpStatus(this.device, this.status, ((IBluetoothEventListener) listener));
        }
    }

}
