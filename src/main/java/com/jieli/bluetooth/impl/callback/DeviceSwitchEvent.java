/*
 * Tells listeners about a device switch or discovery, chosen by kind. Kind 0, which the BLE helper
 * builds, goes to the BLE listener's switch callback. Kind 1 goes to the manager listener's
 * connected-device switch, and any other value goes to its discovery callback.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

/**
 * @ClassName: DeviceSwitchEvent
 * @Description: 切换蓝牙设备操作.
 */
public final class DeviceSwitchEvent implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
     public final int kind;
     public final BluetoothDevice device;

    public DeviceSwitchEvent(BluetoothDevice device, int kind) {
        this.kind = kind;
        this.device = device;
    }

    @Override
    public final void onCallback(Object listener) {
        // The listener is cast per kind, so it must implement OnBtBleListener for kind 0 and
        // IBluetoothEventListener otherwise.
        switch (this.kind) {
            case 0:
                OnBtBleListenerHelper.notifySwitchBleDevice(device, ((OnBtBleListener) listener));
                break;
            case 1:
                BtManagerCallbackHelper.notifySwitchConnectedDevice(device, ((IBluetoothEventListener) listener));
                break;
            default:
                BtManagerCallbackHelper.notifyDiscovery(device, ((IBluetoothEventListener) listener));
        }
    }

}
