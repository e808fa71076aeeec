package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.device.status.BatteryInfo;

/**
 * Immutable event holder. Each onHandle call forwards the same device and payload to the
 * dispatcher chosen by type.
 */
public final class DeviceStateEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final BluetoothDevice device;
    public final Object payload;
    // Selects which dispatch method receives the payload
    public final int type;

    public DeviceStateEventHandler(BluetoothDevice device, Object payload, int type) {
        this.type = type;
        this.device = device;
        this.payload = payload;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        // The producer must pair type with payload class. For example, type 6 needs a BatteryInfo,
        // and a VolumeInfo there throws ClassCastException when the callback is handled, not when
        // the handler is built.
        switch (type) {
            case 0:
                BTRcspEventCallbackManager.dispatchAlarmListChange(device, (AlarmListInfo) payload, callback);
                break;
            case 1:
                BTRcspEventCallbackManager.dispatchDeviceCommand(device, (CommandBase) payload, callback);
                break;
            case 2:
                BTRcspEventCallbackManager.dispatchID3MusicInfo(device, (ID3MusicInfo) payload, callback);
                break;
            case 3:
                BTRcspEventCallbackManager.dispatchDoubleConnectionChange(device, (DoubleConnectionState) payload, callback);
                break;
            case 4:
                BTRcspEventCallbackManager.dispatchDeviceVoiceData(device, (VoiceData) payload, callback);
                break;
            case 5:
                BTRcspEventCallbackManager.dispatchEqPresetChange(device, (EqPresetInfo) payload, callback);
                break;
            case 6:
                BTRcspEventCallbackManager.dispatchBatteryChange(device, (BatteryInfo) payload, callback);
                break;
            // Types outside 0..6 report the current voice mode, so the payload must be a VoiceMode
            // or null.
            default:
                BTRcspEventCallbackManager.dispatchCurrentVoiceMode(device, (VoiceMode) payload, callback);
                break;
        }
    }
}
