/*
 * Carries one device event as a Bluetooth device, an untyped payload and an int selector. When
 * onHandle is given a BTRcspEventCallback, it casts the payload to the parameter type of the one
 * method the selector picks and calls that method. All three fields are final and set once in the
 * constructor, so repeated onHandle calls deliver the same event.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo;
import com.jieli.bluetooth.bean.device.music.MusicNameInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;

import java.util.List;

public final class DevInfoEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final BluetoothDevice device;
    public final Object payload;
    // Selects which dispatch method receives the payload
    public final int type;

    public DevInfoEventHandler(BluetoothDevice device, Object payload, int type) {
        this.type = type;
        this.device = device;
        this.payload = payload;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        // Codes 0 to 5 map to fixed methods, and every other value, negatives included, falls to
        // onDevStorageInfoChange. A payload whose class does not match the chosen cast throws
        // ClassCastException here. A null payload passes any cast and reaches the callback as
        // null.
        switch (type) {
            case 0:
                callback.onAlarmStop(device, (AlarmBean) payload);
                break;
            case 1:
                callback.onFileFormatChange(device, (String) payload);
                break;
            case 2:
                callback.onVoiceModeList(device, (List) payload);
                break;
            case 3:
                callback.onMusicNameChange(device, (MusicNameInfo) payload);
                break;
            case 4:
                callback.onDeviceData(device, (byte[]) payload);
                break;
            case 5:
                callback.onHearingAssistInfo(device, (HearingAssistInfo) payload);
                break;
            default:
                callback.onDevStorageInfoChange(device, (DevStorageInfo) payload);
                break;
        }
    }
}
