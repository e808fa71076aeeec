// Stand-in for the Baidu location SDK (com.baidu.location): not served to this build and tied to
// a service key and the phone's radios. Written from the app's calls; fixes come from a position
// that tests or the run set, not from a device.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers fixes to its listeners on the main thread while started: one at once, then one every
 * scan span. The position is the one given to setPosition, else the system property
 * "location.position" ("latitude,longitude"); with neither, fixes come with TypeNone.
 */
public class LocationClient {
    public static final String POSITION_PROPERTY = "location.position";

    private static volatile double[] position;

    private static volatile boolean agreedPrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** Records that the user agreed to the privacy terms, which the SDK asks for before it is used. */
    public static void setAgreePrivacy(boolean agree) {
        agreedPrivacy = agree;
    }

    /** Sets where this phone is (for every client); null clears it. */
    public static void setPosition(Double latitude, Double longitude) {
        position = latitude == null || longitude == null ? null : new double[]{latitude, longitude};
    }

    private static double[] currentPosition() {
        double[] p = position;
        if (p != null) {
            return p;
        }
        String value = System.getProperty(POSITION_PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private BDLocation currentFix() {
        BDLocation location = new BDLocation();
        double[] p = currentPosition();
        if (p != null) {
            location.setLocType(BDLocation.TypeGpsLocation);
            location.setLatitude(p[0]);
            location.setLongitude(p[1]);
        }
        return location;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(tick);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }
}
