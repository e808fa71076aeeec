// Stand-in for the JieLi RCSP SDK: the battery broadcast of a pair of earbuds (left, right, charging case, in %).
package com.jieli.bluetooth.bean.device;

public class DevBroadcastMsg {
    private final int leftDeviceQuantity;
    private final int rightDeviceQuantity;
    private final int chargingBinQuantity;

    public DevBroadcastMsg(int leftDeviceQuantity, int rightDeviceQuantity, int chargingBinQuantity) {
        this.leftDeviceQuantity = leftDeviceQuantity;
        this.rightDeviceQuantity = rightDeviceQuantity;
        this.chargingBinQuantity = chargingBinQuantity;
    }

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }

    public int getChargingBinQuantity() {
        return chargingBinQuantity;
    }

    @Override
    public String toString() {
        return "DevBroadcastMsg{left=" + leftDeviceQuantity + ", right=" + rightDeviceQuantity
                + ", case=" + chargingBinQuantity + '}';
    }
}
