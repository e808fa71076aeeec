/*
 * Holds one device event as a device, an untyped payload and an int selector. On onHandle it casts
 * the payload to the parameter type of the selected BTRcspEventCallback method and calls that
 * method. The ten targets cover play mode, PC-slave playback, hearing channels, volume, FM status,
 * device search, connected Bluetooth info, sound-card EQ, reverberation and device responses.
 * Because the fields are final, the event can be replayed to several callbacks with the same data.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
import com.jieli.bluetooth.bean.device.fm.FmStatusInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingChannelsStatus;
import com.jieli.bluetooth.bean.device.music.PlayModeInfo;
import com.jieli.bluetooth.bean.device.pc_slave.PCSlavePlayStatusInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.bean.parameter.SearchDevParam;

public final class PayloadTypeEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final BluetoothDevice device;
    public final Object payload;
    // Selects which dispatch method receives the payload
    public final int type;

    public PayloadTypeEventHandler(BluetoothDevice device, Object payload, int type) {
        this.type = type;
        this.device = device;
        this.payload = payload;
    }

    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        // Codes 0 to 8 are explicit, and every other value is treated as a device response
        // carrying a CommandBase. A null payload passes any cast and arrives at the callback as
        // null.
        switch (type) {
            case 0:
                callback.onPlayModeChange(device, (PlayModeInfo) payload);
                break;
            case 1:
                callback.onPCSlavePlayStatusChange(device, (PCSlavePlayStatusInfo) payload);
                break;
            case 2:
                callback.onHearingChannelsStatus(device, (HearingChannelsStatus) payload);
                break;
            case 3:
                callback.onVolumeChange(device, (VolumeInfo) payload);
                break;
            case 4:
                callback.onFmStatusChange(device, (FmStatusInfo) payload);
                break;
            case 5:
                callback.onSearchDevice(device, (SearchDevParam) payload);
                break;
            case 6:
                callback.onConnectedBtInfo(device, (ConnectedBtInfo) payload);
                break;
            case 7:
                // Type 7 carries the same EqInfo class as the regular EQ event in
                // DeviceFeatureEventHandler but reports it as a sound-card EQ change.
                callback.onSoundCardEqChange(device, (EqInfo) payload);
                break;
            case 8:
                callback.onReverberation(device, (ReverberationParam) payload);
                break;
            default:
                callback.onDeviceResponse(device, (CommandBase) payload);
                break;
        }
    }
}
