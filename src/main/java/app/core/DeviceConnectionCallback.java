/*
 * Follows the connection of one Bluetooth device. On connect it registers a device-info callback,
 * sends a DeviceInfoRequest through the shared comm manager and marks the device's DeviceState as
 * connected. On disconnect it marks that state as disconnected. Both state changes go through the
 * static DeviceManager.setConnectState.
 */
package app.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.payloadhandler.MtuPayloadHandler;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.models.ABDevice;
import com.yscoco.lib.util.LogUtil;

import bean.DeviceState;

public final class DeviceConnectionCallback implements ABDevice.ConnectionStateCallback {
    public final DefaultDeviceCommManager commManager;
    public final DeviceState deviceState;
    public final BluetoothDevice device;

    /**
     * The DeviceManager argument is not stored. Only the comm manager, the state holder and the
     * device are kept.
     */
    public DeviceConnectionCallback(DeviceManager deviceManager, DefaultDeviceCommManager commManager,
                                    DeviceState deviceState, BluetoothDevice device) {
        this.commManager = commManager;
        this.deviceState = deviceState;
        this.device = device;
    }

    @Override
    public void onReceiveAuthResult(ABDevice device, boolean success) {
    }

    @Override
    public void onConnected(BluetoothDevice device) {
        LogUtil.info("DeviceManager", "mac = " + device.getAddress() + " onConnected");
        // 获取设备信息
        commManager.registerDeviceInfoCallback((byte) -1, MtuPayloadHandler.class,
                new com.galvozo.devicemanager.CommInfoCallback(commManager, 3));
        // The callback registration above and this request both use the (byte) -1 value. The
        // registration is made first, so it is in place before the request goes out.
        commManager.sendRequest(new DeviceInfoRequest((byte) -1));

        DeviceManager.setConnectState(deviceState, BluetoothProfile.STATE_CONNECTED);
    }

    @Override
    public void onDisconnected() {
        // This callback gets no device argument, so it logs the address of the device given at
        // construction.
        LogUtil.info("DeviceManager", "mac = " + device.getAddress() + " onDisconnected");

        DeviceManager.setConnectState(deviceState, BluetoothProfile.STATE_DISCONNECTED);
    }
}
