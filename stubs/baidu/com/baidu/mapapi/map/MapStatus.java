// Stand-in for the Baidu map SDK (com.baidu.mapapi): not served to this build and tied to a service
// key and a native renderer. Written from the app's calls; it keeps markers and the camera and
// draws no map tiles.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** The camera: the point at the centre of the view and the zoom level. */
public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** Builds a status; a part left unset keeps the map's current one when applied. */
    public static class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
