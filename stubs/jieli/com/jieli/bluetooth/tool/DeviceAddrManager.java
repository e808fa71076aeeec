// Stand-in for the JieLi RCSP SDK: the addresses of devices connected before (the reconnect history).
package com.jieli.bluetooth.tool;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DeviceAddrManager {
    private static final DeviceAddrManager INSTANCE = new DeviceAddrManager();

    private final Set<String> history = new LinkedHashSet<>();

    public static DeviceAddrManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveHistoryBluetoothDevice(String address) {
        if (address != null) history.add(address);
    }

    public synchronized void removeHistoryBluetoothDevice(String address) {
        history.remove(address);
    }

    public synchronized List<String> getHistoryBluetoothDevices() {
        return new ArrayList<>(history);
    }
}
