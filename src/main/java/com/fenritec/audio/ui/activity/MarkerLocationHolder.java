package com.fenritec.audio.ui.activity;

/**
 * Pairs the find-device screen with one map coordinate, latitude then longitude; all fields are
 * final.
 */
public final class MarkerLocationHolder {

    public final FindDeviceActivity activity;
    public final double latitude;
    public final double longitude;

    public MarkerLocationHolder(FindDeviceActivity findDeviceActivity, double latitude, double longitude) {
        this.activity = findDeviceActivity;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
