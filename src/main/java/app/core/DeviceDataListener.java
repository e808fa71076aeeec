/*
 * Passes data from the device link to the comm manager. Every received byte array goes to
 * commManager.handleData and is then logged as hex. Outgoing writes are only logged.
 */
package app.core;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.models.ABDevice;
import com.yscoco.lib.util.ByteUtil;
import com.yscoco.lib.util.LogUtil;

public final class DeviceDataListener implements ABDevice.DataDelegate {
    public final DefaultDeviceCommManager commManager;

    public DeviceDataListener(DefaultDeviceCommManager commManager) {
        this.commManager = commManager;
    }

    @Override
    public void onReceiveData(byte[] bytes) {
        // Handling comes before the hex string is built for the log.
        commManager.handleData(bytes);
        LogUtil.debug("DeviceManager", "onReceiveData " + ByteUtil.bytesToHexString(bytes));
    }

    @Override
    public void onWriteData(byte[] data) {
        LogUtil.debug("DeviceManager", "onWriteData " + ByteUtil.bytesToHexString(data));

    }
}
