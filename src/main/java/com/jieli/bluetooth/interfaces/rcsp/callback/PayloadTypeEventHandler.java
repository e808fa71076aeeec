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

/**
 * Carries one device event and, on each onHandle call, forwards it to the
 * BTRcspEventCallbackManager dispatcher chosen by type. All fields are final, so one instance can
 * serve several callbacks with the same data.
 */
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
        // Payload is cast here, not in the constructor. A payload that does not match its type
        // throws ClassCastException only when a callback is handled. A null payload passes every
        // cast.
        switch (type) {
            case 0:
                BTRcspEventCallbackManager.dispatchPlayModeChange(device, (PlayModeInfo) payload, callback);
                break;
            case 1:
                BTRcspEventCallbackManager.dispatchPCSlavePlayStatusChange(device, (PCSlavePlayStatusInfo) payload, callback);
                break;
            case 2:
                BTRcspEventCallbackManager.dispatchHearingChannelsStatus(device, (HearingChannelsStatus) payload, callback);
                break;
            case 3:
                BTRcspEventCallbackManager.dispatchVolumeChange(device, (VolumeInfo) payload, callback);
                break;
            case 4:
                BTRcspEventCallbackManager.dispatchFmStatusChange(device, (FmStatusInfo) payload, callback);
                break;
            case 5:
                BTRcspEventCallbackManager.dispatchSearchDevice(device, (SearchDevParam) payload, callback);
                break;
            case 6:
                BTRcspEventCallbackManager.dispatchConnectedBtInfo(device, (ConnectedBtInfo) payload, callback);
                break;
            case 7:
                BTRcspEventCallbackManager.dispatchSoundCardEqChange(device, (EqInfo) payload, callback);
                break;
            case 8:
                BTRcspEventCallbackManager.dispatchReverberation(device, (ReverberationParam) payload, callback);
                break;
            // Every type outside 0..8, negatives included, is treated as a device response and
            // needs a CommandBase.
            default:
                BTRcspEventCallbackManager.dispatchDeviceResponse(device, (CommandBase) payload, callback);
                break;
        }
    }
}
