/*
 * Holds whether a volume limit is on, together with its value. Both fields are public and mutable,
 * and neither setter checks ranges or ties one field to the other.
 */
package com.galvozo.devicemanager.models;

public class VolumeLimitSetting {
    public boolean isLimit;
    /**
     * Kept as set even while isLimit is false. Turning the limit off does not clear it.
     */
    public int limitValue;

    public VolumeLimitSetting(boolean isLimit, int limitValue) {
        this.isLimit = isLimit;
        this.limitValue = limitValue;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public int getLimitValue() {
        return limitValue;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    public void setLimitValue(int limitValue) {
        this.limitValue = limitValue;
    }

    @Override
    public String toString() {
        return "VolumeLimitSetting{" +
                "isLimit=" + isLimit +
                ", limitValue=" + limitValue +
                '}';
    }
}
