// Stand-in for the Baidu map SDK (com.baidu.mapapi): not served to this build and tied to a service
// key and a native renderer. Written from the app's calls; it keeps markers and the camera and
// draws no map tiles.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** A marker image. */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
