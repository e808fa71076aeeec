// Stand-in for the galvozo device SDK: the EQ the earbuds report (mode: presets below 6, custom 6; gain per band, dB).
package com.galvozo.devicemanager.models;

import java.util.Arrays;

public class RemoteEqSetting {
    private final int mode;
    private final byte[] gains;

    public RemoteEqSetting(int mode, byte[] gains) {
        this.mode = mode;
        this.gains = gains;
    }

    public int getMode() {
        return mode;
    }

    public byte[] getGains() {
        return gains;
    }

    @Override
    public String toString() {
        return "RemoteEqSetting{mode=" + mode + ", gains=" + Arrays.toString(gains) + '}';
    }
}
