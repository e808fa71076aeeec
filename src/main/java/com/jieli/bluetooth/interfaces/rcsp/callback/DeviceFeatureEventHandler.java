package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.light.LightControlInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFAudioSourceInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFPlayStatusInfo;
import com.jieli.bluetooth.bean.device.voice.VoiceFunc;

/**
 * Immutable event holder. onHandle forwards device and payload to one of ten dispatchers selected
 * by type, so one instance can serve several callbacks.
 */
public final class DeviceFeatureEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final BluetoothDevice device;
    public final Object payload;
    // Selects which dispatch method receives the payload
    public final int type;

    public DeviceFeatureEventHandler(BluetoothDevice device, Object payload, int type) {
        this.type = type;
        this.device = device;
        this.payload = payload;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        // Payload is cast only here, and one not matching its type throws ClassCastException
        // during dispatch. Type 7 carries raw voice bytes as byte[], unlike the bean types used
        // elsewhere.
        switch (type) {
            case 0:
                BTRcspEventCallbackManager.dispatchEqChange(device, (EqInfo) payload, callback);
                break;
            case 1:
                BTRcspEventCallbackManager.dispatchAlarmNotify(device, (AlarmBean) payload, callback);
                break;
            case 2:
                BTRcspEventCallbackManager.dispatchLightControlInfo(device, (LightControlInfo) payload, callback);
                break;
            case 3:
                BTRcspEventCallbackManager.dispatchMusicStatusChange(device, (MusicStatusInfo) payload, callback);
                break;
            case 4:
                BTRcspEventCallbackManager.dispatchSPDIFAudioSourceInfoChange(device, (SPDIFAudioSourceInfo) payload, callback);
                break;
            case 5:
                BTRcspEventCallbackManager.dispatchVoiceFunctionChange(device, (VoiceFunc) payload, callback);
                break;
            case 6:
                BTRcspEventCallbackManager.dispatchSPDIFPlayStatusChange(device, (SPDIFPlayStatusInfo) payload, callback);
                break;
            case 7:
                BTRcspEventCallbackManager.dispatchDeviceVoiceBytes(device, (byte[]) payload, callback);
                break;
            case 8:
                BTRcspEventCallbackManager.dispatchDynamicLimiter(device, (DynamicLimiterParam) payload, callback);
                break;
            // Types outside 0..8 are treated as a device broadcast and need a DevBroadcastMsg.
            default:
                BTRcspEventCallbackManager.dispatchDeviceBroadcast(device, (DevBroadcastMsg) payload, callback);
                break;
        }
    }
}
