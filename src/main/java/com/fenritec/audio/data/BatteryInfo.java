package com.fenritec.audio.data;

/**
 * Battery of both earbuds and the case, in percent, with their charging flags.
 */
public class BatteryInfo {
    private int leftBattery;
    private int rightBattery;
    private int caseBattery;
    private boolean leftCharging;
    private boolean rightCharging;
    private boolean caseCharging;

    public int getLeftBattery() {
        return leftBattery;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public int getCaseBattery() {
        return caseBattery;
    }

    public void setCaseBattery(int caseBattery) {
        this.caseBattery = caseBattery;
    }

    public boolean isLeftCharging() {
        return leftCharging;
    }

    public void setLeftCharging(boolean leftCharging) {
        this.leftCharging = leftCharging;
    }

    public boolean isRightCharging() {
        return rightCharging;
    }

    public void setRightCharging(boolean rightCharging) {
        this.rightCharging = rightCharging;
    }

    public boolean isCaseCharging() {
        return caseCharging;
    }

    public void setCaseCharging(boolean caseCharging) {
        this.caseCharging = caseCharging;
    }

    @Override
    public String toString() {
        return "BatteryInfo{left=" + leftBattery + (leftCharging ? "+" : "")
                + ", right=" + rightBattery + (rightCharging ? "+" : "")
                + ", case=" + caseBattery + (caseCharging ? "+" : "") + "}";
    }
}
