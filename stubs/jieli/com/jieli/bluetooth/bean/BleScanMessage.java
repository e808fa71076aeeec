// Stand-in for the JieLi RCSP SDK: what a scan reports about a found device (its name and signal).
package com.jieli.bluetooth.bean;

public class BleScanMessage {
    private final String name;
    private final int rssi;

    public BleScanMessage(String name, int rssi) {
        this.name = name;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "BleScanMessage{name=" + name + ", rssi=" + rssi + '}';
    }
}
