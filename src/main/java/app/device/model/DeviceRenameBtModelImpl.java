/*
 * Sends rename and pair-clear commands to the current device through a comm manager taken once, at
 * construction. If there was none then, every call does nothing and rename reports false. While
 * the manager exists, the TWS-connected flag is observed until release removes the observer.
 */
package app.device.model;

import androidx.fragment.app.u0_2;

import app.core.DeviceManager;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.BluetoothNameRequest;
import com.galvozo.devicemanager.cmd.request.ClearPairRecordRequest;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.yscoco.lib.util.StringUtil;

/**
 * implement the related control functions of the device name
 *
 */
public final class DeviceRenameBtModelImpl implements DeviceRenameModel {
    public final DefaultDeviceCommManager commManager;

    /**
     * twsConnectObserver is a field initializer, so it is built before this body registers it.
     */
    public DeviceRenameBtModelImpl() {
        commManager = DeviceManager.DeviceManagerHolder.INSTANCE.getCommManager();
        if (commManager != null) {
            commManager.getDeviceTwsConnected().observeForever(twsConnectObserver);
            commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireTwsConnected());
        }
    }

    @Override
    public void clearPairRecords() {
        if (commManager == null) return;
        commManager.sendRequest(new ClearPairRecordRequest());
    }

    @Override
    public void release() {
        if (commManager == null) return;
        commManager.getDeviceTwsConnected().removeObserver(twsConnectObserver);
    }

    // observer to monitor tws connected state
    public final ModelPowerObserver twsConnectObserver = new ModelPowerObserver(this, 1);

    @Override
    public void rename(String name, u0_2 callback) {
        // The limit counts encoded bytes, not characters: with Android's UTF-8 default, eleven
        // three-byte characters make 33 bytes and are refused.
        if (StringUtil.isNullOrEmpty(name) || name.getBytes().length > 32) {
            callback.a(false);
            return;
        }
        if (commManager == null) {
            callback.a(false);
            return;
        }
        commManager.sendRequest(new BluetoothNameRequest(name));
        // Success is reported as soon as the request is sent, not after the device answers, and
        // the name is saved under currentMac.
        callback.a(true);
        DeviceManager.DeviceManagerHolder.INSTANCE.saveDeviceName(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac, name);
    }
}
