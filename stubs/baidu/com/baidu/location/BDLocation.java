// Stand-in for the Baidu location SDK (com.baidu.location): not served to this build and tied to
// a service key and the phone's radios. Written from the app's calls; fixes come from a position
// that tests or the run set, not from a device.
package com.baidu.location;

/** One location fix: its kind (getLocType) and, for a real fix, the position. */
public class BDLocation {
    /** No position is known. */
    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;

    private int locType = TypeNone;
    private double latitude;
    private double longitude;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
