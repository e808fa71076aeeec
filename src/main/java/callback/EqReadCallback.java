package callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.yscoco.lib.util.LogUtil;

/**
 * RCSP action results, chosen by kind. Kind 27: the EQ read of EqModelImpl.syncEqFromDevice; the
 * EQ itself arrives as onEqChange, so the result is only logged.
 */
public final class EqReadCallback implements OnRcspActionCallback {
    public final int kind;

    public EqReadCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(BluetoothDevice device, Object message) {
        LogUtil.info("EqModelImpl", "getEqInfo onSuccess--" + message);
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        LogUtil.info("EqModelImpl", "getEqInfo onError--" + error);
    }
}
