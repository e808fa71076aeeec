/*
 * Handles DeviceBtModelImpl LiveData updates for work mode, spatial audio, LDAC and the close-key
 * setting, picked by the type given at construction. Each branch ignores null, converts the raw
 * value into its mode enum and logs it. Only the work-mode branch passes its result on, to the
 * model's workModeListener. The others log the mode a second time when the model's view is set.
 */
package app.device.model;

import com.yscoco.lib.util.LogUtil;

import modes.CloseKeyMode;
import modes.LdacMode;
import modes.SpatialAudioMode;
import model.WorkMode;

import androidx.lifecycle.Observer;

import app.viewmodel.EffectValueDispatcher;

import contract.DeviceView;

public final class DeviceBtModelObserver implements Observer {
    public final DeviceBtModelImpl model;
    /**
     * 0 is the work mode byte, 1 spatial audio and 2 LDAC; any other value is handled as the
     * close-key flag.
     */
    public final int type;

    public DeviceBtModelObserver(DeviceBtModelImpl model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                Byte modeByte = (Byte) value;
                if (modeByte != null) {
                    // Only 0 and 1 have their own modes; every other byte, such as 2 or -1, falls
                    // through to CINEMA.
                    WorkMode workMode = modeByte.byteValue() == 0 ? WorkMode.NORMAL : modeByte.byteValue() == 1 ? WorkMode.GAME : WorkMode.CINEMA;
                    LogUtil.info("DeviceBtModelImpl", "dealWorkMode " + workMode);
                    EffectValueDispatcher workModeListener = this.model.workModeListener;
                    if (workModeListener != null) {
                        workModeListener.dispatch(workMode);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean spatialAudio = (Boolean) value;
                if (spatialAudio != null) {
                    // true becomes mode value 1 and false 0 through SpatialAudioMode.valueOf.
                    SpatialAudioMode spatialAudioMode = SpatialAudioMode.valueOf(spatialAudio ? 1 : 0);
                    LogUtil.info("DeviceBtModelImpl", "dealSpatialAudioMode " + spatialAudioMode);
                    DeviceView deviceView = this.model.view;
                    if (deviceView != null) {
                        LogUtil.info("DeviceViewModel", "onSpatialAudioData mode=" + spatialAudioMode);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Boolean ldac = (Boolean) value;
                LogUtil.info("DeviceBtModelImpl", "dealLDAC " + ldac);
                if (ldac != null) {
                    // LDAC and close key map the boolean straight to ON or OFF constants rather
                    // than going through valueOf.
                    LdacMode ldacMode = ldac ? LdacMode.ON : LdacMode.OFF;
                    DeviceView deviceView2 = this.model.view;
                    if (deviceView2 != null) {
                        LogUtil.info("DeviceViewModel", "onLDACData mode=" + ldacMode);
                        return;
                    }
                    return;
                }
                return;
            default:
                Boolean closeKey = (Boolean) value;
                LogUtil.info("DeviceBtModelImpl", "dealCloseKey " + closeKey);
                if (closeKey != null) {
                    CloseKeyMode closeKeyMode = closeKey ? CloseKeyMode.ON : CloseKeyMode.OFF;
                    DeviceView deviceView3 = this.model.view;
                    if (deviceView3 != null) {
                        LogUtil.info("DeviceViewModel", "onCloseKeyData mode=" + closeKeyMode);
                        return;
                    }
                    return;
                }
                return;
        }
    }

}
