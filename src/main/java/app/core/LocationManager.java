/*
 * Shared instance, held in LocationManagerHolder, that wraps a Baidu LocationClient and an
 * OrientationUtil and fans their results out to a set of LocationListener subscribers.
 * startLocation adds the listener, builds and registers the client once, then starts both sources
 * if the client is not already running. stopLocation stops both sources but keeps the listeners
 * and both objects. A location fix reaches listeners only when its type is GPS, network or
 * offline. OrientationUtil reports to the orientationListener field.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.v_2;
import androidx.media3.exoplayer.x_2;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.yscoco.lib.util.ContextUtil;
import com.yscoco.lib.util.LogUtil;
import com.yscoco.lib.util.OrientationUtil;

import java.util.concurrent.CopyOnWriteArraySet;

public final class LocationManager extends BDAbstractLocationListener {
    /**
     * Copy-on-write set: the loop in onReceiveLocation iterates a snapshot, so adding a listener
     * during delivery does not disturb it. One listener instance is held at most once.
     */
    public final CopyOnWriteArraySet<LocationListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Bound to the main looper. stopLocation removes any pending stopRunnable from it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LocationClient locationClient;
    public OrientationUtil orientationUtil;

    public final v_2 stopRunnable = new v_2(this, 10);

    public static final class LocationManagerHolder {
        public static final LocationManager instance = new LocationManager();
    }


    /**
     * Both callbacks are empty by default, so a subscriber overrides only what it needs. Without
     * an equals override, each instance counts as a separate entry in listeners.
     */
    public abstract static class LocationListener {
        public void onLocationReceived(BDLocation location) {
            // 默认空实现（可选重写）
        }

        // 方向回调方法
        public void onOrientationChanged(float azimuth) {
            // 默认空实现（可选重写）
        }
    }


    public final x_2 orientationListener = new x_2(this, 13);


    /**
     * A null listener returns at once and nothing starts. Repeated calls are cheap: the client and
     * the OrientationUtil are each built once, and start is skipped while the client reports it is
     * started.
     */
    public void startLocation(LocationListener listener) {
        if (listener == null) return;
        // 添加监听器
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        LogUtil.info("LocationManager", "startLocation");

        // 初始化定位客户端
        if (locationClient == null) {
            // An exception here is logged and swallowed. If construction itself failed,
            // locationClient stays null and the start block below is skipped, but the listener
            // stays in the set.
            try {
                locationClient = new LocationClient(ContextUtil.getAppContext());
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);//设置是否需要地址信息，默认为无地址
                option.setNeedNewVersionRgc(true);
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置高精度定位模式
                option.setOpenGnss(true);//打开GPS
                option.setCoorType("bd09ll"); //设置返回值的坐标类型。
                option.setScanSpan(2000);//设置发起定位请求的时间间隔为2000ms
                // 使能IMU, 获取用于确定设备方位的方向角度（B）
                option.setNeedDeviceDirect(true);
                locationClient.setLocOption(option);
                locationClient.registerLocationListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error("LocationManager", "startLocation exception！");
            }
        }

        if (locationClient != null) {
            // OrientationUtil is created only once a client exists, so a failed client setup also
            // leaves orientation off.
            if (orientationUtil == null) {
                orientationUtil = new OrientationUtil(ContextUtil.getAppContext());
                // 设置监听器
                orientationUtil.setOnOrientationListener(orientationListener);
            }
            // orientationUtil.start is tied to the client's state, so orientation restarts only
            // after the client has been stopped.
            if (!locationClient.isStarted()) {
                LogUtil.info("LocationManager", "start location");
                locationClient.start(); // 启动定位
                orientationUtil.start();
            }
        }
    }

    /**
     * Listeners are not cleared here. Every earlier subscriber receives fixes again after the next
     * startLocation, which reuses the existing client instead of rebuilding it.
     */
    public void stopLocation() {
        LogUtil.info("LocationManager", "stopLocation");
        // 停止定位
        if (locationClient != null) {
            // A pending stopRunnable is removed before stopping, so it does not run later.
            handler.removeCallbacks(stopRunnable);
            locationClient.stop();
        }

        if (orientationUtil != null) {
            orientationUtil.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        LogUtil.info("LocationManager", "onReceiveLocation = " + location);
        // A null fix is logged above and then dropped.
        if (location == null) return;
        // 使用GPS定位结果
        if (location.getLocType() == BDLocation.TypeGpsLocation
                // 使用网络定位结果
                || location.getLocType() == BDLocation.TypeNetWorkLocation
                // 使用离线定位结果
                || location.getLocType() == BDLocation.TypeOffLineLocation) {
            // Other location types, such as failed fixes, reach no listener. Each accepted fix
            // goes to every registered listener in turn.
            for (LocationListener listener : listeners) {
                listener.onLocationReceived(location);
            }
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {
        // Like the next two overrides, this one keeps the base behaviour and only adds logging.
        super.onConnectHotSpotMessage(s, i);
        LogUtil.info("LocationManager", "onConnectHotSpotMessage s = " + s + " i =" + i);
    }

    @Override
    public void onReceiveLocString(String locStr) {
        super.onReceiveLocString(locStr);
        LogUtil.info("LocationManager", "onReceiveLocString = " + locStr);
    }

    @Override
    public void onReceiveVdrLocation(BDLocation location) {
        super.onReceiveVdrLocation(location);
        LogUtil.info("LocationManager", "onReceiveVdrLocation = " + location);
    }

    /**
     * 诊断回调信息
     */
    @Override
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
        // Diagnostics are only logged; they are never forwarded to listeners.
        LogUtil.error("LocationManager", "onLocDiagnostic Message " + " locType=" + locType + "code=" + diagnosticType + diagnosticMessage);
    }
}
