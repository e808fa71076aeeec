/*
 * Routes boolean device-state LiveData updates to DeviceBtModelImpl, or to EqModelImpl in the
 * default branch, according to the type fixed at construction. Types 0 to 3 cover play state,
 * dynamic audio, dual device and MP3 mode. Only the MP3 branch passes a value on, as an
 * AudioFormat sent to the model's modeSwitchListener. The others log the value and, when the
 * model's view is set, log the derived mode again. A null value goes no further than a log line.
 */
package app.device.model;

import com.yscoco.lib.util.LogUtil;

import model.AudioFormat;
import modes.DualDeviceMode;
import modes.DynamicAudioMode;

import androidx.lifecycle.Observer;

import app.viewmodel.EffectValueDispatcher;

import contract.DeviceView;

public final class DeviceBtDataObserver implements Observer {

    public final Object model;
    /**
     * 0 is play state, 1 dynamic audio, 2 dual device and 3 MP3 mode; any other value expects an
     * EqModelImpl.
     */
    public final int type;

    public DeviceBtDataObserver(Object model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                DeviceBtModelImpl playStateModel = (DeviceBtModelImpl) model;
                Boolean playing = (Boolean) value;
                LogUtil.info("DeviceBtModelImpl", "dealPlayState " + playing);
                return;
            case 1:
                DeviceBtModelImpl dynamicAudioModel = (DeviceBtModelImpl) model;
                Boolean dynamicAudio = (Boolean) value;
                if (dynamicAudio != null) {
                    // true maps to mode value 1 and false to 0 through DynamicAudioMode.valueOf.
                    DynamicAudioMode dynamicAudioMode = DynamicAudioMode.valueOf(dynamicAudio ? 1 : 0);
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
                Boolean dualDevice = (Boolean) value;
                if (dualDevice != null) {
                    LogUtil.info("DeviceBtModelImpl", "dealDualDevice " + dualDevice);
                    DualDeviceMode dualDeviceMode = DualDeviceMode.valueOf(dualDevice ? 1 : 0);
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
                Boolean mp3 = (Boolean) value;
                LogUtil.info("DeviceBtModelImpl", "dealMP3Mode " + mp3);
                if (mp3 != null) {
                    // true selects MP3 playback and false the Bluetooth format; nothing is
                    // dispatched when modeSwitchListener is null.
                    AudioFormat audioFormat = mp3 ? AudioFormat.MP3 : AudioFormat.BLUETOOTH;
                    EffectValueDispatcher modeSwitchListener = mp3Model.modeSwitchListener;
                    if (modeSwitchListener != null) {
                        modeSwitchListener.dispatch(audioFormat);
                        return;
                    }
                    return;
                }
                return;
            default:
                // This cast fails if a DeviceBtModelImpl was passed with a type outside 0 to 3.
                EqModelImpl eqModel = (EqModelImpl) model;
                Boolean twsConnected = (Boolean) value;
                if (twsConnected != null) {
                    LogUtil.info("EqModelImpl", "dealTwsConnectState " + twsConnected);
                }
                return;
        }
    }
}
