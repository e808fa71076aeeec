/*
 * Wraps one device-feature event as a Bluetooth device, an untyped payload and an int selector,
 * and replays it into a BTRcspEventCallback through onHandle. The selector chooses among ten
 * callback methods, covering EQ, alarm, light, music, SPDIF, voice and limiter updates. The
 * payload is cast to the chosen method's parameter type. The fields are final, so the same event
 * can be handed to several callbacks in turn.
 */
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
        // Types 0 to 8 are fixed, and any other value goes to onDeviceBroadcast, so a code of 9 or
        // -1 lands there. A payload of the wrong class throws ClassCastException at its cast.
        switch (type) {
            case 0:
                callback.onEqChange(device, (EqInfo) payload);
                break;
            case 1:
                callback.onAlarmNotify(device, (AlarmBean) payload);
                break;
            case 2:
                callback.onLightControlInfo(device, (LightControlInfo) payload);
                break;
            case 3:
                callback.onMusicStatusChange(device, (MusicStatusInfo) payload);
                break;
            case 4:
                callback.onSPDIFAudioSourceInfoChange(device, (SPDIFAudioSourceInfo) payload);
                break;
            case 5:
                callback.onVoiceFunctionChange(device, (VoiceFunc) payload);
                break;
            case 6:
                callback.onSPDIFPlayStatusChange(device, (SPDIFPlayStatusInfo) payload);
                break;
            case 7:
                // The byte[] cast selects the raw-bytes overload of onDeviceVoiceData, while
                // DeviceStateEventHandler reaches the VoiceData overload instead.
                callback.onDeviceVoiceData(device, (byte[]) payload);
                break;
            case 8:
                callback.onDynamicLimiter(device, (DynamicLimiterParam) payload);
                break;
            default:
                callback.onDeviceBroadcast(device, (DevBroadcastMsg) payload);
                break;
        }
    }
}
