// Stand-in for the JieLi RCSP SDK: a reliable-write-completed event its BLE helper posts.
package androidx.media3.exoplayer;

import android.bluetooth.BluetoothGatt;

import com.jieli.bluetooth.impl.callback.BaseCbManager;
import com.jieli.bluetooth.impl.callback.OnBtBleListenerHelper;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;

public final class t_2 implements BaseCbManager.CallbackImpl {
    public final BluetoothGatt gatt;
    public final int status;

    public t_2(BluetoothGatt gatt, int status) {
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public void onCallback(Object listener) {
        OnBtBleListenerHelper.notifyReliableWriteCompleted(gatt, status, (OnBtBleListener) listener);
    }
}
