/*
 * Feeds LiveData updates from the earbud link into one of two models, chosen by the type given at
 * construction. Type 0 treats the target as a BtUpgradeModel and copies a DevicePower reading into
 * that model's own BatteryInfo object in place. Every other type treats the target as an
 * EqModelImpl and turns a RemoteEqSetting into either a preset CommonEqInfo or a load of a saved
 * custom EQ. A target or value of the wrong class for the type fails with ClassCastException at
 * the cast.
 */
package app.device.model;

import com.galvozo.devicemanager.models.DevicePower;
import com.galvozo.devicemanager.models.RemoteEqSetting;
import com.fenritec.audio.data.BatteryInfo;
import com.fenritec.audio.data.CommonEqInfo;
import com.yscoco.lib.util.BluetoothUtil;
import com.yscoco.lib.util.LogUtil;
import com.yscoco.lib.util.SpUtil;

import model.EqPreset;

import androidx.lifecycle.Observer;

import app.core.DeviceManager;

import callback.EqInfoCallback;

import device.EqDeviceHelper;

public final class BtStateObserver implements Observer
{

    public final Object target;
    /**
     * 0 selects the battery path; any other value selects the EQ path.
     */
    public final int type;

    public BtStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                BtUpgradeModel upgradeModel = (BtUpgradeModel) target;
                DevicePower power = (DevicePower) value;
                LogUtil.info("BtUpgradeModelImpl", "DevicePower " + power);
                BatteryInfo batteryInfo = upgradeModel.batteryInfo;
                // A null reading leaves the previous battery values untouched; a non-null one
                // overwrites all six left, right and case fields.
                if (power != null) {
                    batteryInfo.setLeftBattery(power.getLeftSidePower().getPowerLevel());
                    batteryInfo.setLeftCharging(power.getLeftSidePower().isCharging());
                    batteryInfo.setRightBattery(power.getRightSidePower().getPowerLevel());
                    batteryInfo.setRightCharging(power.getRightSidePower().isCharging());
                    batteryInfo.setCaseBattery(power.getCasePower().getPowerLevel());
                    batteryInfo.setCaseCharging(power.getCasePower().isCharging());
                }
                return;
            default:
                EqModelImpl eqModel = (EqModelImpl) target;
                RemoteEqSetting remoteEqSetting = (RemoteEqSetting) value;
                LogUtil.info("EqModelImpl", "getDeviceEqSetting " + remoteEqSetting);
                if (remoteEqSetting != null) {
                    // Modes below 6 map to a preset; higher ones are loaded by their saved index
                    if (remoteEqSetting.getMode() < 6) {
                        EqPreset eqPreset = EqPreset.EqPresetCompanion.fromValue(remoteEqSetting.getMode());
                        CommonEqInfo commonEqInfo = new CommonEqInfo();
                        // The preset's own index becomes the info's index, while the raw mode is
                        // what goes to saveCheckedIndex.
                        commonEqInfo.setIndex(eqPreset.getIndex());
                        commonEqInfo.setEqPreset(eqPreset);
                        commonEqInfo.setFreq(EqDeviceHelper.FREQS);
                        // Copies each reported gain into a float array of the same length, so an
                        // empty gains array gives an empty gain curve.
                        float[] gain = new float[remoteEqSetting.getGains().length];
                        for (int i = 0; i < gain.length; i++) {
                            gain[i] = remoteEqSetting.getGains()[i];
                        }
                        commonEqInfo.setGain(gain);
                        eqModel.saveCheckedIndex(remoteEqSetting.getMode());
                        eqModel.notifyEqInfo(commonEqInfo);
                    } else {
                        int index = EqPreset.POP.getIndex();
                        String deviceBtAddress = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac;
                        if (!BluetoothUtil.isBluetoothAddress(deviceBtAddress)) {
                            index = EqPreset.POP.getIndex();
                        } else {
                            // The saved index is looked up under a key built from the MAC string's
                            // hashCode. It falls back to the POP preset index when nothing is
                            // stored or the current MAC is not a valid Bluetooth address.
                            String key = "eq_checked" + deviceBtAddress.hashCode();
                            index = SpUtil.getInstance().getInt(key, index);
                        }
                        // Only a stored index of 6 or more starts a load, with EqInfoCallback
                        // given the model and that index. A smaller stored index leaves the EQ
                        // state as it is.
                        if (index >= 6) {
                            eqModel.loadEqInfo(index, new EqInfoCallback(eqModel, index));
                        }
                    }
                }
                return;
        }
    }
}
