/*
 * A mutable record of one device, with plain getters and setters. It holds the Bluetooth address
 * and name, the product id and picture, whether it is connected now, and where and when it was
 * last recorded. DeviceListItem copies the address, name, product, image and connected flag into a
 * list row.
 */
package com.fenritec.audio.data;

/**
 * A known pair of earbuds: its Bluetooth address and name, the product it is, and whether it is
 * connected now.
 */
public class DeviceInfo {
    /**
     * The Bluetooth address, used as the device's identity, for example as the key of its map
     * marker.
     */
    private String mac;
    private String deviceName;
    private int productId;
    /**
     * The resource id of the product picture; it is 0 when built with the no-argument constructor.
     */
    private int imageResId;
    /**
     * Starts false in both constructors until setConnected is called.
     */
    private boolean connected;
    /** Where the earbuds were last seen (with the phone while connected); null until then. */
    private String location;
    /**
     * Boxed Double so that null can mean no position has been recorded yet; unboxing a null here
     * throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Set by the caller; 0 until a record has been made, and the unit is not fixed here.
     */
    private long lastRecordTime;

    /**
     * Leaves every field null, 0 or false; the setters must fill it in.
     */
    public DeviceInfo() {
    }

    public DeviceInfo(String mac, String deviceName, int productId, int imageResId) {
        this.mac = mac;
        this.deviceName = deviceName;
        this.productId = productId;
        this.imageResId = imageResId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Covers only the address, name, product and connected flag; the image, location, coordinates
     * and time are left out.
     */
    @Override
    public String toString() {
        return "DeviceInfo{mac=" + mac + ", name=" + deviceName + ", productId=" + productId
                + ", connected=" + connected + "}";
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }
}
