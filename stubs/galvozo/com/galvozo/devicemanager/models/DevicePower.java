// Stand-in for the galvozo device SDK: the battery of both earbuds and the case, one byte each
// (decoded by the SDK's DeviceComponentPower: bit 7 charging, bits 0-6 level).
package com.galvozo.devicemanager.models;

public class DevicePower {
    private final DeviceComponentPower leftSidePower;
    private final DeviceComponentPower rightSidePower;
    private final DeviceComponentPower casePower;

    public DevicePower(byte left, byte right, byte box) {
        leftSidePower = new DeviceComponentPower(left);
        rightSidePower = new DeviceComponentPower(right);
        casePower = new DeviceComponentPower(box);
    }

    public DeviceComponentPower getLeftSidePower() {
        return leftSidePower;
    }

    public DeviceComponentPower getRightSidePower() {
        return rightSidePower;
    }

    public DeviceComponentPower getCasePower() {
        return casePower;
    }

    @Override
    public String toString() {
        return "DevicePower{left=" + leftSidePower + ", right=" + rightSidePower + ", case=" + casePower + '}';
    }
}
