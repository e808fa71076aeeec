// Stand-in for the JieLi RCSP SDK: a characteristic-read event its BLE helper posts.
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;

public final class CharacteristicReadEvent implements BaseCbManager.CallbackImpl {
    public final BluetoothGatt gatt;
    public final BluetoothGattCharacteristic characteristic;
    public final int status;

    public CharacteristicReadEvent(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.status = status;
    }

    @Override
    public void onCallback(Object listener) {
        OnBtBleListenerHelper.notifyCharacteristicRead(gatt, characteristic, status, (OnBtBleListener) listener);
    }
}
