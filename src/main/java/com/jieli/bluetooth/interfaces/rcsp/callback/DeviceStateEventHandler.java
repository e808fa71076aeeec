/*
 * Packages a device-state event with its device and delivers it to a BTRcspEventCallback when
 * onHandle runs. The event can be an alarm list, command, ID3 info, connection state, voice data,
 * EQ preset, battery or voice mode update. The int type picks the target method, and the Object
 * payload is cast to that method's parameter type, so the creator must pair each code with a
 * matching payload class.
 */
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
        // Codes 0 to 6 are explicit, and any other value is treated as a voice-mode update. With a
        // mismatched payload the cast throws ClassCastException before the callback runs.
        switch (type) {
            case 0:
                callback.onAlarmListChange(device, (AlarmListInfo) payload);
                break;
            case 1:
                callback.onDeviceCommand(device, (CommandBase) payload);
                break;
            case 2:
                callback.onID3MusicInfo(device, (ID3MusicInfo) payload);
                break;
            case 3:
                callback.onDoubleConnectionChange(device, (DoubleConnectionState) payload);
                break;
            case 4:
                callback.onDeviceVoiceData(device, (VoiceData) payload);
                break;
            case 5:
                callback.onEqPresetChange(device, (EqPresetInfo) payload);
                break;
            case 6:
                callback.onBatteryChange(device, (BatteryInfo) payload);
                break;
            default:
                callback.onCurrentVoiceMode(device, (VoiceMode) payload);
                break;
        }
    }
}
