package com.fenritec.audio.data;

import java.util.Arrays;

import model.EqPreset;

/**
 * The EQ of the earbuds as the screens show it: the preset index (0-5 presets, 6-7 custom), the
 * band frequencies and gains, and a custom preset's name.
 */
public class CommonEqInfo {
    private int index;
    private EqPreset eqPreset;
    private int[] freq;
    private float[] gain;
    private String eqName;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public EqPreset getEqPreset() {
        return eqPreset;
    }

    public void setEqPreset(EqPreset eqPreset) {
        this.eqPreset = eqPreset;
    }

    public int[] getFreq() {
        return freq;
    }

    public void setFreq(int[] freq) {
        this.freq = freq;
    }

    public float[] getGain() {
        return gain;
    }

    public void setGain(float[] gain) {
        this.gain = gain;
    }

    public String getEqName() {
        return eqName;
    }

    public void setEqName(String eqName) {
        this.eqName = eqName;
    }

    @Override
    public String toString() {
        return "CommonEqInfo{index=" + index + ", preset=" + eqPreset + ", freq=" + Arrays.toString(freq)
                + ", gain=" + Arrays.toString(gain) + ", name=" + eqName + "}";
    }
}
