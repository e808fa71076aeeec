package app.task;

import android.bluetooth.BluetoothDevice;

import androidx.fragment.app.u0_2;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.yscoco.lib.util.LogUtil;

import app.core.DeviceManager;

/**
 * An RCSP action callback whose body is chosen by {@link #kind}.
 * Kind 6: the result of renaming a JL device; on success the new name is kept for the device,
 * and the callback gets true or false.
 */
public final class NameResultTask implements OnRcspActionCallback<Boolean> {
    public final int kind;
    public final u0_2 callback;
    public final String name;

    public NameResultTask(int kind, u0_2 callback, String name) {
        this.kind = kind;
        this.callback = callback;
        this.name = name;
    }

    @Override
    public void onSuccess(BluetoothDevice device, Boolean result) {
        if (kind != 6) return;
        LogUtil.info("DeviceRenameModelImpl", "configDeviceName onSuccess " + name);
        DeviceManager.DeviceManagerHolder.INSTANCE.saveDeviceName(device.getAddress(), name);
        callback.a(Boolean.TRUE);
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        if (kind != 6) return;
        LogUtil.info("DeviceRenameModelImpl", "configDeviceName onError " + error);
        callback.a(Boolean.FALSE);
    }
}
