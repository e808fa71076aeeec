/*
 * Selects a device when its map marker is tapped on FindDeviceActivity, using the mac stored in
 * the marker's extra bundle.
 */
package com.fenritec.audio.ui.activity;

import android.os.BaseBundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.fenritec.audio.data.DeviceInfo;

public final class FindDeviceMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    public final FindDeviceActivity activity;

    public FindDeviceMarkerClickListener(FindDeviceActivity findDeviceActivity) {
        this.activity = findDeviceActivity;
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        BaseBundle extraInfo = marker.getExtraInfo();
        DeviceInfo value = activity.getViewModel().getCurrentDevice().getValue();
        // Tapping the marker of the current device does nothing. A different mac, or no current
        // device, selects that device and moves the map to the marker.
        if (value == null || !value.getMac().equals(extraInfo.getString("mac"))) {
            activity.getViewModel().selectDevice(extraInfo.getString("mac"));
            activity.moveMapTo(marker.getPosition().latitude, marker.getPosition().longitude);
        }
        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }
}
