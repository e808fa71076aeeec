/*
 * Handles DeviceBtModelImpl LiveData updates for the TWS link, bass boost, volume gear and battery
 * power, chosen by the type given at construction. Null values go no further than a log line. The
 * battery branch turns a DevicePower into a new BatteryInfo and hands it to the model's
 * batteryListener. The other branches only log, and bass boost and volume gear log their mode
 * again when the model's view is set.
 */
package app.device.model;

import android.util.Log;

import com.galvozo.devicemanager.models.DevicePower;
import com.fenritec.audio.data.BatteryInfo;
import com.yscoco.lib.util.LogUtil;

import modes.BassBoostMode;
import modes.VolumeGear;

import androidx.lifecycle.Observer;

import app.viewmodel.StatusValueDispatcher;

import contract.DeviceView;

public final class DeviceBtPowerObserver implements Observer {
    public final DeviceBtModelImpl model;
    /**
     * 0 is the TWS connection, 1 bass boost and 2 volume gear; any other value expects a
     * DevicePower.
     */
    public final int type;

    public DeviceBtPowerObserver(DeviceBtModelImpl model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                Boolean twsConnected = (Boolean) value;
                if (twsConnected != null) {
                    LogUtil.info("DeviceBtModelImpl", "dealTwsConnectState " + twsConnected);
                    return;
                }
                return;
            case 1:
                Boolean bassBoost = (Boolean) value;
                DeviceBtModelImpl deviceModel = this.model;
                if (bassBoost != null) {
                    // true becomes mode value 1 and false 0.
                    BassBoostMode bassBoostMode = BassBoostMode.valueOf(bassBoost ? 1 : 0);
                    LogUtil.info("DeviceBtModelImpl", "dealBassBoostMode " + bassBoostMode);
                    DeviceView deviceView = deviceModel.view;
                    if (deviceView != null) {
                        LogUtil.info("DeviceViewModel", "onBassBoostData mode=" + bassBoostMode);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Integer gear = (Integer) value;
                LogUtil.info("DeviceBtModelImpl", "dealVolumeGear " + gear);
                if (gear != null) {
                    // The Integer is unboxed into VolumeGear.valueOf, which decides how a gear
                    // number maps to a level.
                    VolumeGear volumeGear = VolumeGear.valueOf(gear);
                    DeviceView deviceView2 = model.view;
                    if (deviceView2 != null) {
                        LogUtil.info("DeviceViewModel", "onVolumeGearData mode=" + volumeGear);
                        return;
                    }
                    return;
                }
                return;
            default:
                DevicePower devicePower = (DevicePower) value;
                LogUtil.info("DeviceBtModelImpl", "DevicePower " + devicePower);
                if (devicePower != null) {
                    // A fresh BatteryInfo is built for every update, unlike BtStateObserver's
                    // battery branch, which rewrites one long-lived object. A side whose power is
                    // null keeps BatteryInfo's defaults, so a reading with no case power still
                    // dispatches the left and right levels.
                    BatteryInfo batteryInfo = new BatteryInfo();
                    if (devicePower.getLeftSidePower() != null) {
                        batteryInfo.setLeftBattery(devicePower.getLeftSidePower().getPowerLevel());
                        batteryInfo.setLeftCharging(devicePower.getLeftSidePower().isCharging());
                    }
                    if (devicePower.getRightSidePower() != null) {
                        batteryInfo.setRightBattery(devicePower.getRightSidePower().getPowerLevel());
                        batteryInfo.setRightCharging(devicePower.getRightSidePower().isCharging());
                    }
                    if (devicePower.getCasePower() != null) {
                        batteryInfo.setCaseBattery(devicePower.getCasePower().getPowerLevel());
                        batteryInfo.setCaseCharging(devicePower.getCasePower().isCharging());
                    }
                    Log.d("baaa", "batter=" + batteryInfo.toString());
                    LogUtil.info("DeviceBtModelImpl", "notifyBatteryInfo1 = " + batteryInfo);
                    // Battery info goes to the batteryListener dispatcher and is dropped when it
                    // is null.
                    StatusValueDispatcher statusValueDispatcher = this.model.batteryListener;
                    if (statusValueDispatcher != null) {
                        statusValueDispatcher.dispatch(batteryInfo);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
