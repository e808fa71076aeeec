// Stand-in for the Baidu map SDK (com.baidu.mapapi): not served to this build and tied to a service
// key and a native renderer. Written from the app's calls; it keeps markers and the camera and
// draws no map tiles.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
