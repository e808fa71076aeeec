// Stand-in for the JieLi RCSP SDK: keeps what each connected device reported about itself.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class DeviceStatusManager {
    private static final DeviceStatusManager INSTANCE = new DeviceStatusManager();

    private final Map<String, DeviceInfo> deviceInfos = new HashMap<>();

    public static DeviceStatusManager getInstance() {
        return INSTANCE;
    }

    /** The info of a connected device, or null for a device not connected. */
    public synchronized DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return device == null ? null : deviceInfos.get(device.getAddress());
    }

    public synchronized void updateDeviceInfo(BluetoothDevice device, DeviceInfo info) {
        deviceInfos.put(device.getAddress(), info);
    }

    public synchronized void clearDeviceStatus(BluetoothDevice device) {
        deviceInfos.remove(device.getAddress());
    }
}
