/*
 * Logs the outcome of the reboot that DeviceRenameModelImpl.clearPairRecords asks for; neither
 * success nor failure is passed on or retried.
 */
package app.device.model;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.yscoco.lib.util.LogUtil;

public final class RenameRebootCallback implements OnRcspActionCallback {
    @Override
    public void onSuccess(BluetoothDevice device, Object message) {
        LogUtil.info("DeviceRenameModelImpl", "重启成功");
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        LogUtil.info("DeviceRenameModelImpl", "重启失败");

    }
}
