/*
 * Decodes one status byte into a charging flag and a power level, both fixed when the object is
 * built.
 */
package com.galvozo.devicemanager.models;

public final class DeviceComponentPower {
    public final boolean charging;
    public final int powerLevel;

    public DeviceComponentPower(byte powerBits) {
        // Top bit flags charging, the lower seven bits hold the level.
        charging = (powerBits & 0x80) != 0;
        // The level can only be 0 to 127. For example, 0x85 gives charging true and level 5, while
        // 0x64 gives charging false and level 100.
        powerLevel = (powerBits & 0xFF) & 0x7f;
    }


    public int getPowerLevel() {
        return powerLevel;
    }

    public boolean isCharging() {
        return charging;
    }

    @Override
    public String toString() {
        return "DeviceComponentPower{" +
                "powerLevel=" + powerLevel +
                ", isCharging=" + charging +
                '}';
    }
}
