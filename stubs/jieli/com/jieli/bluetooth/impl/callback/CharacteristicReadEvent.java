// Stand-in for the JieLi RCSP SDK: a characteristic-read event its BLE helper posts.
package androidx.media3.exoplayer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.jieli.bluetooth.impl.callback.BaseCbManager;
import com.jieli.bluetooth.impl.callback.OnBtBleListenerHelper;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;

public final class a0_2 implements BaseCbManager.CallbackImpl {
    public final BluetoothGatt gatt;
    public final BluetoothGattCharacteristic characteristic;
    public final int status;

    public a0_2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.status = status;
    }

    @Override
    public void onCallback(Object listener) {
        OnBtBleListenerHelper.notifyCharacteristicRead(gatt, characteristic, status, (OnBtBleListener) listener);
    }
}
