// Stand-in for the Baidu map SDK (com.baidu.mapapi): not served to this build and tied to a service
// key and a native renderer. Written from the app's calls; it keeps markers and the camera and
// draws no map tiles.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/** A marker on the map. */
public class Marker {
    private final LatLng position;
    private final boolean clickable;
    private final Bundle extraInfo;
    private final BitmapDescriptor icon;

    Marker(LatLng position, boolean clickable, Bundle extraInfo, BitmapDescriptor icon) {
        this.position = position;
        this.clickable = clickable;
        this.extraInfo = extraInfo;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isClickable() {
        return clickable;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
