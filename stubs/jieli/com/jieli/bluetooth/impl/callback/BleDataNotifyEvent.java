// Stand-in for the JieLi RCSP SDK: a BLE data notification its BLE helper posts (device, service, characteristic, data).
package androidx.fragment.app;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.callback.BaseCbManager;
import com.jieli.bluetooth.impl.callback.OnBtBleListenerHelper;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;

import java.util.UUID;

public final class f_2 implements BaseCbManager.CallbackImpl {
    public final BluetoothDevice device;
    public final UUID service;
    public final UUID characteristic;
    public final byte[] data;

    public f_2(BluetoothDevice device, UUID service, UUID characteristic, byte[] data) {
        this.device = device;
        this.service = service;
        this.characteristic = characteristic;
        this.data = data;
    }

    @Override
    public void onCallback(Object listener) {
        OnBtBleListenerHelper.notifyBleDataNotify(device, service, characteristic, data, (OnBtBleListener) listener);
    }
}
