/*
 * Carries a device and one int value to one of six listener methods, with the type code choosing
 * both the notify helper and the listener interface that cb is cast to. RcspEventListenerManager
 * posts it with types 3 and 4, and TwsEventListenerHelper posts it with type 5.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

/**
 * 蓝牙接口回调事件包装
 * Bluetooth interface callback event
 */
public final class DeviceIntCallbackAction implements CbBasicHelper.ICallbackHandler {
    public final BluetoothDevice device;
    public final int value;
    public final int type;

    /**
     * The argument order is value then type, so (device, mode, 3) sets value to mode and type to
     * 3.
     */
    public DeviceIntCallbackAction(BluetoothDevice device, int value, int type) {
        this.type = type;
        this.device = device;
        this.value = value;
    }

    @Override
    public final void onCallback(Object cb) {
        // Each case casts cb to a different interface, so the listener passed in must match the
        // type. Any type above 4 or below 0 reaches the default case and goes to
        // notifyDeviceRequestOp, which is how type 5 is routed.
        switch (type) {
            case 0:
                BluetoothCallbackManager.notifyA2dpStatus(device, value, (IBluetoothCallback) cb);
                break;
            case 1:
                BtManagerCallbackHelper.notifyConnection(device, value, (IBluetoothEventListener) cb);
                break;
            case 2:
                BtManagerCallbackHelper.notifyBondStatus(device, value, (IBluetoothEventListener) cb);
                break;
            case 3:
                RcspEventListenerManager.notifyDeviceModeChange(device, value, (IRcspEventListener) cb);
                break;
            case 4:
                RcspEventListenerManager.notifyPhoneCallStatusChange(device, value, (IRcspEventListener) cb);
                break;
            default:
                TwsEventListenerHelper.notifyDeviceRequestOp(device, value, (ITwsEventListener) cb);
                break;
        }
    }
}
