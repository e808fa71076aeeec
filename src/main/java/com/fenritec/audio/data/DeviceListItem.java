package com.fenritec.audio.data;

/**
 * One row of a device list (home list, scan results, the pop-up).
 */
public class DeviceListItem {
    private int productId;
    private String deviceName;
    private String mac;
    private int productImageResId;
    private BatteryInfo batteryInfo;
    private boolean connected;

    public DeviceListItem() {
    }

    public DeviceListItem(DeviceInfo info) {
        this.productId = info.getProductId();
        this.deviceName = info.getDeviceName();
        this.mac = info.getMac();
        this.productImageResId = info.getImageResId();
        this.connected = info.isConnected();
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getProductImageResId() {
        return productImageResId;
    }

    public void setProductImageResId(int productImageResId) {
        this.productImageResId = productImageResId;
    }

    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }

    public void setBatteryInfo(BatteryInfo batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public String toString() {
        return "DeviceListItem{mac=" + mac + ", name=" + deviceName + ", connected=" + connected
                + ", battery=" + batteryInfo + "}";
    }
}
