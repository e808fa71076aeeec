// Stand-in for the JieLi RCSP SDK: the addresses of devices connected before (the reconnect history). The stand-in
// reconnects nothing on its own, so nothing reads the history and it keeps none.
package com.jieli.bluetooth.tool;

public class DeviceAddrManager {
    private static final DeviceAddrManager INSTANCE = new DeviceAddrManager();

    public static DeviceAddrManager getInstance() {
        return INSTANCE;
    }

    public void saveHistoryBluetoothDevice(String address) {
    }

    public void removeHistoryBluetoothDevice(String address) {
    }
}
