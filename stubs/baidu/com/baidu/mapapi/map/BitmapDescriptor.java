// Stand-in for the Baidu map SDK (com.baidu.mapapi): not served to this build and tied to a service
// key and a native renderer. Written from the app's calls; it keeps markers and the camera and
// draws no map tiles.
package com.baidu.mapapi.map;

/** A marker image: the stand-in draws no map, so it keeps no pixels. */
public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
