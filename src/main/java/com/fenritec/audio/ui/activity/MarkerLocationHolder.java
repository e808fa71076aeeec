package com.fenritec.audio.ui.activity;

import app.util.MapUtil;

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

    /**
     * The map app picked in ChooseMapDialog: 1 Baidu, 2 Gaode, 3 Google; the dialog closes and the app
     * navigates to this place.
     */
    public void selectMap(int map) {
        activity.getChooseMapDialog().dismiss();
        String packageName = map == 1 ? MapUtil.BAIDU : map == 2 ? MapUtil.GAODE : MapUtil.GOOGLE;
        MapUtil.openMap(activity, packageName, latitude, longitude);
    }
}
