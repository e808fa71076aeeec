/*
 * Carries a target and two integers to either a GATT connection-state callback or an MTU change.
 * The kind chooses which, and it also fixes how extra, target and value are read.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;

/**
 * @ClassName: GattMtuEvent
 * @Description: 更新Gatt/MTU操作.
 */
public final class GattMtuEvent implements BaseCbManager.CallbackImpl {
    public final int kind;
    public final Object target;
    public final int extra;
    public final int value;

    /**
     * For kind 0 the BLE helper passes status as extra, a BluetoothGatt as target and newState as
     * value. For kind 1 it passes mtu as extra, a BluetoothDevice as target and status as value,
     * so onBleMtuChanged(device, 23, 0) becomes notifyBleMtuChanged(device, 23, 0).
     */
    public GattMtuEvent(int extra, Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }

    @Override
    public final void onCallback(Object listener) {
        switch (this.kind) {
            case 0:
                OnBtBleListenerHelper.notifyConnectionStateChange(((BluetoothGatt) this.target), this.extra, this.value, ((OnBtBleListener) listener));
                break;
            default:
                OnBtBleListenerHelper.notifyBleMtuChanged(((BluetoothDevice) this.target), this.extra, this.value, ((OnBtBleListener) listener));
        }
    }

}
