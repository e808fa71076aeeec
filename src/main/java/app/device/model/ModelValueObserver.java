/*
 * Observer for values that carry no status of their own, with type selecting both the branch and
 * how target and value are cast. Types 0 to 3 serve DeviceBtModelImpl's ANC gain, vocal boost,
 * noise and ANC mode values and only log them. Every other type expects a BtUpgradeModel target
 * and an Integer firmware version. That branch turns the version into dotted text, stores it in
 * the model's OtaInfo and posts it to the OtaViewModel held by the listener.
 */
package app.device.model;

import androidx.fragment.app.u0_2;

import app.viewmodel.OtaViewModel;

import com.fenritec.audio.data.OtaInfo;
import com.yscoco.lib.util.LogUtil;

import constant.AncLevel;
import constant.AncMode;
import constant.NoiseMode;
import constant.VocalBoostMode;

/**
 * 监听属性值变化，用于回调不带状态值的数据设备
 *
 */
public final class ModelValueObserver implements androidx.lifecycle.Observer {
    public final Object target;
    public final int type;

    public ModelValueObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 0 -> {
                Integer level = (Integer) value;
                if (level != null) {
                    LogUtil.info("DeviceBtModelImpl", "dealAncLevel " + AncLevel.valueOf(level.intValue()));
                }
            }
            case 1 -> {
                DeviceBtModelImpl model = (DeviceBtModelImpl) target;
                Boolean enabled = (Boolean) value;
                if (enabled != null) {
                    // true maps to code 1 and false to code 0 before the lookup.
                    VocalBoostMode mode = VocalBoostMode.valueOf(enabled.booleanValue() ? 1 : 0);
                    LogUtil.info("DeviceBtModelImpl", "dealVocalBoostMode " + mode);
                    if (model.view != null) {
                        LogUtil.info("DeviceViewModel", "onVocalBoostData mode=" + mode);
                    }
                }
            }
            case 2 -> {
                DeviceBtModelImpl model = (DeviceBtModelImpl) target;
                Boolean enabled = (Boolean) value;
                // Logging happens before the null check, so a null value still appears in the log.
                LogUtil.info("DeviceBtModelImpl", "dealNoise " + enabled);
                if (enabled != null) {
                    NoiseMode mode = enabled.booleanValue() ? NoiseMode.ON : NoiseMode.OFF;
                    if (model.view != null) {
                        LogUtil.info("DeviceViewModel", "onNoiseData mode=" + mode);
                    }
                }
            }
            case 3 -> {
                // ANC mode arrives as a Byte, unlike the Integer ANC level in type 0.
                Byte mode = (Byte) value;
                if (mode != null) {
                    LogUtil.info("DeviceBtModelImpl", "dealAncMode " + AncMode.valueOf(mode.byteValue()));
                }
            }
            default -> {
                BtUpgradeModel model = (BtUpgradeModel) target;
                Integer version = (Integer) value;
                OtaInfo otaInfo = model.otaInfo;
                LogUtil.info("BtUpgradeModelImpl", "firmware version = " + version);
                if (version != null) {
                    int intValue = version;
                    // version is packed as major.minor.patch in the lower three bytes
                    int major = intValue >> 16 & 0xff;
                    int minor = intValue >> 8 & 0xff;
                    int patch = intValue & 0xff;
                    LogUtil.info("BtUpgradeModelImpl", "current version = " + major + "." + minor + "." + patch);
                    otaInfo.setVersion(major + "." + minor + "." + patch);
                    u0_2 listener = model.otaInfoListener;
                    // postValue hands the OtaInfo to the main thread, so this branch works from
                    // any thread; without a listener the version is still stored.
                    if (listener != null) {
                        ((OtaViewModel) listener.target).otaInfo.postValue(otaInfo);
                    }
                }
            }
        }
    }
}
