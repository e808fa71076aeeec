package com.fenritec.audio.data;

import bean.DeviceState;
import device.DeviceInfo2;

/**
 * What the connect pop-up shows: the product, the device and its battery.
 */
public class DevicePopInfo {
    private final DeviceInfo2 product;
    private final DeviceInfo deviceInfo;
    private final BatteryInfo batteryInfo;

    public DevicePopInfo(DeviceInfo2 product, DeviceInfo deviceInfo, BatteryInfo batteryInfo) {
        this.product = product;
        this.deviceInfo = deviceInfo;
        this.batteryInfo = batteryInfo;
    }

    public DevicePopInfo(DeviceState deviceState, DeviceInfo deviceInfo, BatteryInfo batteryInfo) {
        this(deviceState != null ? deviceState.product : null, deviceInfo, batteryInfo);
    }

    public DeviceInfo2 getProduct() {
        return product;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }

    @Override
    public String toString() {
        return "DevicePopInfo{product=" + product + ", device=" + deviceInfo + ", battery=" + batteryInfo + "}";
    }
}
