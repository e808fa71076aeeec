/*
 * Drives a firmware-over-the-air upgrade of the earbuds and keeps their battery state. The
 * constructor takes the shared comm manager from DeviceManager, builds an OtaManager around a
 * request delegate and an event listener, and registers the OTA handlers with the comm manager.
 * startUpgrade reads the firmware file, packs otaInfo's version into an int and calls prepareOTA.
 * The event listener then starts the transfer, reports percent through onProgress and, on finish,
 * asks the earbuds for device info. powerObserver writes battery readings into batteryInfo.
 */
package app.device.model;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.u0_2;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.fota.OtaManager;
import com.galvozo.fota.cmd.notification.OtaStateNotificationCallable;
import com.galvozo.fota.cmd.response.OtaInfoResponseCallable;
import com.fenritec.audio.data.BatteryInfo;
import com.fenritec.audio.data.OtaInfo;
import com.yscoco.lib.util.LogUtil;

import app.core.DeviceManager;

import bean.DeviceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timer.TimerHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class BtUpgradeModel {
    public final OtaManager otaManager;
    public final DefaultDeviceCommManager commManager;
    public u0_2 otaInfoListener;
    /**
     * Upgrade progress in percent; -1 when the earbuds refuse the upgrade or it fails.
     */
    public Function1<Integer, Unit> onProgress;
    /**
     * The latest firmware file from the server, set with otaInfo's upgradable version.
     */
    public String firmwarePath;
    /**
     * Read by startUpgrade for the target version; this object is created once and never replaced
     * here.
     */
    public final OtaInfo otaInfo = new OtaInfo();
    /**
     * Updated in place by BtStateObserver's type 0 branch, so anyone holding this object sees the
     * new levels.
     */
    public final BatteryInfo batteryInfo = new BatteryInfo();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final  ModelValueObserver callbacks =  new ModelValueObserver(this, 4);
    /**
     * Type 0 makes the observer treat this model as its target and fill batteryInfo from
     * DevicePower updates.
     */
    public final BtStateObserver powerObserver = new BtStateObserver(this, 0);

    private final OtaManager.EventListener otaEventListener = new OtaManager.EventListener() {
        @Override
        public void onOtaAllowUpdate(boolean isAllowUpdate) {
            // The upgrade starts only when the earbuds take the image.
            LogUtil.info("BtUpgradeModelImpl", "onOtaAllowUpdate " + isAllowUpdate);
            if (isAllowUpdate) {
                otaManager.startOTA();
            } else {
                progress(-1);
            }
        }

        @Override
        public void onOtaStart() {
            LogUtil.info("BtUpgradeModelImpl", "onOtaStart");
        }

        @Override
        public void onOtaProgress(int percent) {
            LogUtil.info("BtUpgradeModelImpl", "onOtaProgress " + percent);
            progress(percent);
        }

        @Override
        public void onOtaFinish() {
            LogUtil.info("BtUpgradeModelImpl", "onOtaFinish");
            progress(100);
            // The earbuds now run the new firmware: read its version again.
            otaRequestDelegate.sendRequest(new DeviceInfoRequest((byte) 1));
        }

        @Override
        public void onOtaPause() {
            LogUtil.info("BtUpgradeModelImpl", "onOtaPause");
        }

        @Override
        public void onOtaContinue() {
            LogUtil.info("BtUpgradeModelImpl", "onOtaContinue");
        }

        @Override
        public void onOtaError(int error) {
            LogUtil.info("BtUpgradeModelImpl", "onOtaError " + error);
            progress(-1);
        }
    };


    public BtUpgradeModel() {

        DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;
        commManager = manager.getCommManager();
        // The OTA manager is built even without a comm manager; its requests then reach the
        // delegate, which drops them.
        otaManager = new OtaManager(otaRequestDelegate, otaEventListener);
        // With no comm manager no handlers are registered, and startUpgrade reports -1 at once.
        if (commManager == null) {
            return;
        }
        DeviceState deviceState = manager.deviceStates.get(manager.currentMac);
       if (deviceState != null) {
            // Each beforeRetryCallback call increments retryCount on the current device's state.
            // With no state stored for currentMac, no retry callback is set.
            otaManager.setRetryCallback(new OtaRetryCallback(deviceState));
        }
        // Hooks otaManager up to OTA state notifications and registers the OTA info response class
        // with the comm manager.
        commManager.registerNotificationCallback((byte) -93, OtaStateNotificationCallable.class, otaManager);
        commManager.registerResponseCallable((byte) -96, OtaInfoResponseCallable.class);
        mainHandler.post(new androidx.lifecycle.v_2(this, 11));


    }
    /**
     * Instance field initializers run before the constructor body. So this delegate is already set
     * when the constructor hands it to OtaManager, even though it is declared further down.
     */
    private final OtaManager.RequestDelegate otaRequestDelegate = new OtaManager.RequestDelegate() {

        @Override
        public void sendRequest(Request request) {
            if (commManager == null) {
                return;
            }
            commManager.sendRequest(request);
        }

        @Override
        public void sendRequest(Request request, DeviceCommManager.RequestCallback requestCallback) {
            if (commManager == null) {
                return;
            }
            commManager.sendRequest(request, requestCallback);
        }
    };

    public TimerHolder stateHolder = new TimerHolder();

    /**
     * Does nothing while no onProgress listener is set; -1 signals failure and 100 completion.
     */
    private void progress(int percent) {
        if (onProgress != null) onProgress.invoke(percent);
    }

    /**
     * Offers the server's latest firmware to the earbuds; the upgrade runs once they allow it.
     */
    public void startUpgrade() {
        String version = otaInfo.getUpgradableVersion();
        byte[] image = null;
        try {
            if (firmwarePath != null) image = Files.readAllBytes(new File(firmwarePath).toPath());
        } catch (IOException e) {
            LogUtil.info("BtUpgradeModelImpl", "firmware unreadable " + e);
        }
        // A missing path, an unreadable file, no upgradable version or no comm manager each end as
        // progress -1 without contacting the earbuds.
        if (image == null || version == null || commManager == null) {
            progress(-1);
            return;
        }
        // Packs up to three dot-separated parts into one byte each: "1.2.3" gives 0x010203 = 66051
        // and "1.2" gives 0x010200 = 66048. A part above 255 keeps only its low byte, extra parts
        // are ignored, and a non-numeric part makes parseInt throw NumberFormatException.
        String[] parts = version.split("\\.");
        int code = 0;
        for (int i = 0; i < 3; i++) {
            code = code << 8 | (i < parts.length ? Integer.parseInt(parts[i].trim()) & 0xff : 0);
        }
        otaManager.prepareOTA(image, code);
    }
}
