/*
 * Receives the result of the EQ write that EqModelImpl.setEqToDevice sends over RCSP, and only
 * logs it under the tag EqModelImpl.
 */
package app.device.model;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.yscoco.lib.util.LogUtil;

public final class EqConfigCallback implements OnRcspActionCallback {
    @Override
    public void onSuccess(BluetoothDevice device, Object message) {
        // The cast assumes the success message is a Boolean; any other type throws
        // ClassCastException.
        Boolean success = (Boolean) message;
        LogUtil.info("EqModelImpl", "configEqInfo onSuccess--" + success);

    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        LogUtil.info("EqModelImpl", "configEqInfo onError--" + error.toString());
    }
}
