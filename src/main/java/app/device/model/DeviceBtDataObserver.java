package app.device.model;

import com.yscoco.lib.util.LogUtil;

import model.AudioFormat;
import modes.DualDeviceMode;
import modes.DynamicAudioMode;

import androidx.lifecycle.Observer;

import app.viewmodel.EffectValueDispatcher;

import contract.DeviceView;

/**
 * The model type depends on type. Types 0 to 3 expect a DeviceBtModelImpl and any other type an
 * EqModelImpl; a mismatch fails with ClassCastException. Null values are never dispatched.
 */
public final class DeviceBtDataObserver implements Observer {

    public final Object model;
    public final int type;

    public DeviceBtDataObserver(Object model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public final void onChanged(Object valueObj) {
        switch (type) {
            case 0:
                DeviceBtModelImpl playStateModel = (DeviceBtModelImpl) model;
                Boolean value = (Boolean) valueObj;
                // Play state is only logged and changes no state.
                LogUtil.info("DeviceBtModelImpl", "dealPlayState " + value);
                return;
            case 1:
                DeviceBtModelImpl dynamicAudioModel = (DeviceBtModelImpl) model;
                Boolean value2 = (Boolean) valueObj;
                if (value2 != null) {
                    // true maps to value 1 and false to value 0. The result is only logged when a
                    // view exists.
                    DynamicAudioMode dynamicAudioMode = DynamicAudioMode.valueOf(value2 ? 1 : 0);
                    LogUtil.info("DeviceBtModelImpl", "dealDynamicAudioMode " + dynamicAudioMode);
                    DeviceView deviceView = dynamicAudioModel.view;
                    if (deviceView != null) {
                        LogUtil.info("DeviceViewModel", "onDynamicAudioData mode=" + dynamicAudioMode);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                DeviceBtModelImpl dualDeviceModel = (DeviceBtModelImpl) model;
                Boolean value3 = (Boolean) valueObj;
                if (value3 != null) {
                    LogUtil.info("DeviceBtModelImpl", "dealDualDevice " + value3);
                    // true maps to value 1 and false to value 0. The result is only logged.
                    DualDeviceMode dualDeviceMode = DualDeviceMode.valueOf(value3 ? 1 : 0);
                    DeviceView deviceView2 = dualDeviceModel.view;
                    if (deviceView2 != null) {
                        LogUtil.info("DeviceViewModel", "onDualDeviceData mode=" + dualDeviceMode);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                DeviceBtModelImpl mp3Model = (DeviceBtModelImpl) model;
                Boolean value4 = (Boolean) valueObj;
                LogUtil.info("DeviceBtModelImpl", "dealMP3Mode " + value4);
                if (value4 != null) {
                    // true selects MP3 and false BLUETOOTH. The format is dropped when no
                    // modeSwitchListener is set.
                    AudioFormat audioFormat = value4 ? AudioFormat.MP3 : AudioFormat.BLUETOOTH;
                    EffectValueDispatcher modeSwitchListener = mp3Model.modeSwitchListener;
                    if (modeSwitchListener != null) {
                        modeSwitchListener.dispatch(audioFormat);
                        return;
                    }
                    return;
                }
                return;
            default:
                EqModelImpl eqModel = (EqModelImpl) model;
                Boolean value5 = (Boolean) valueObj;
                if (value5 != null) {
                    // TWS connection state is only logged here.
                    LogUtil.info("EqModelImpl", "dealTwsConnectState " + value5);
                }
                return;
        }
    }
}
