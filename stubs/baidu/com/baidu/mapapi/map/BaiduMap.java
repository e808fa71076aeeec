// Stand-in for the Baidu map SDK (com.baidu.mapapi): not served to this build and tied to a service
// key and a native renderer. Written from the app's calls; it keeps markers and the camera and
// draws no map tiles.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The map behind a TextureMapView: its markers, its camera and the user's own position. */
public class BaiduMap {
    public interface OnMarkerClickListener {
        /** Returns true when the tap is consumed. */
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    BaiduMap() {
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions option : options) {
            markers.add(option.newOverlay());
        }
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    /** Taps reach no marker: the stand-in draws no map to tap. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /** Moves the camera (at once: the stand-in draws no animation). */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** How my position is drawn: the stand-in draws none. */
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    /** Shown only while my-location is enabled. */
    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            this.myLocationData = data;
        }
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }
}
