/*
 * Runs after an EQ request from EqModelImpl.sendEqGains completes and rereads the EQ through
 * syncEqFromDevice; a timeout does nothing.
 */
package app.device.model;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;

public final class EqRequestCallback implements DeviceCommManager.RequestCallback {
    public final EqModelImpl model;
    public EqRequestCallback(EqModelImpl model) {
       this.model = model;
    }

    @Override
    public void onComplete(Request request, Object result) {
        this.model.syncEqFromDevice();
    }

    @Override
    public void onTimeout(Request request) {

    }
}
