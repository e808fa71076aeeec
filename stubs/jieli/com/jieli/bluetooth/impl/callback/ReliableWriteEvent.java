// Stand-in for the JieLi RCSP SDK: a reliable-write-completed event its BLE helper posts.
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothGatt;

import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;

public final class ReliableWriteEvent implements BaseCbManager.CallbackImpl {
    public final BluetoothGatt gatt;
    public final int status;

    public ReliableWriteEvent(BluetoothGatt gatt, int status) {
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public void onCallback(Object listener) {
        OnBtBleListenerHelper.notifyReliableWriteCompleted(gatt, status, (OnBtBleListener) listener);
    }
}
