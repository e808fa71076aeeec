/*
 * Couples a type code with an untyped target and data object and serves two unrelated roles. As a
 * callback handler, onCallback treats target as a BluetoothDevice and casts data to the payload
 * class that type selects. It then forwards them to an RCSP error, voice-data, device-state or TWS
 * broadcast listener. As a TrackInfo factory, createTrackGroups instead reads target as
 * TrackSelector.Parameters and data as a String, and builds one TextTrackInfo per track group.
 * Each role needs its own target and data types, so an instance fits only the role it was built
 * for.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingChannelsStatus;
import com.jieli.bluetooth.bean.device.light.LightControlInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFAudioSourceInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFPlayStatusInfo;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspCallback;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;
import com.jieli.bluetooth.tool.callback.TwsEventListenerHelper;

import selection.TrackSelector;

/**
 * Bluetooth回调分发器
 */
public final class RcspEventCallback implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler, TrackSelector.TrackInfo.Factory {
    /**
     * The payload class for onCallback depends on type: BaseError for 0, VoiceData for 1,
     * ConnectedBtInfo for 2, and so on. For createTrackGroups it must be a String.
     */
    public final Object data;
    /**
     * A BluetoothDevice in every onCallback branch, and TrackSelector.Parameters in
     * createTrackGroups.
     */
    public final Object target;
    public final int type;

    /**
     * Argument order is type, target, data. Nothing is checked here, so a type and payload that do
     * not match only fail later at the cast.
     */
    public RcspEventCallback(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }


    @Override
    public void onCallback(Object listener) {
        // Type 0 goes to an OnRcspCallback and 1 to an IBluetoothEventListener. Types 2 through 9
        // go to an IRcspEventListener. Any other value, for example 10 or -1, reaches the TWS
        // broadcast branch with an ITwsEventListener.
        switch (type) {
            case 0:
                OnRcspCallbackManager.notifyRcspError((BluetoothDevice) target, (BaseError) data, (OnRcspCallback) listener);
                break;
            case 1:
                BtManagerCallbackHelper.notifyVoiceData((BluetoothDevice) target, (VoiceData) data, (IBluetoothEventListener) listener);
                break;
            case 2:
                RcspEventListenerManager.notifyConnectedBtInfo((BluetoothDevice) target, (ConnectedBtInfo) data, (IRcspEventListener) listener);
                break;
            case 3:
                RcspEventListenerManager.notifyLightControlInfo((BluetoothDevice) target, (LightControlInfo) data, (IRcspEventListener) listener);
                break;
            case 4:
                RcspEventListenerManager.notifyHearingAssistInfo((BluetoothDevice) target, (HearingAssistInfo) data, (IRcspEventListener) listener);
                break;
            case 5:
                RcspEventListenerManager.notifyCurrentVoiceMode((BluetoothDevice) target, (VoiceMode) data, (IRcspEventListener) listener);
                break;
            case 6:
                RcspEventListenerManager.notifySpdifPlayStatusChange((BluetoothDevice) target, (SPDIFPlayStatusInfo) data, (IRcspEventListener) listener);
                break;
            case 7:
                RcspEventListenerManager.notifyHearingChannelsStatus((BluetoothDevice) target, (HearingChannelsStatus) data, (IRcspEventListener) listener);
                break;
            case 8:
                RcspEventListenerManager.notifySpdifAudioSourceInfoChange((BluetoothDevice) target, (SPDIFAudioSourceInfo) data, (IRcspEventListener) listener);
                break;
            case 9:
                RcspEventListenerManager.notifyDoubleConnectionChange((BluetoothDevice) target, (DoubleConnectionState) data, (IRcspEventListener) listener);
                break;
            default:
                TwsEventListenerHelper.notifyDeviceBroadcast((BluetoothDevice) target, (DevBroadcastMsg) data, (ITwsEventListener) listener);
                break;
        }
    }

    @Override
    public ImmutableList createTrackGroups(int rollOverSize, TrackGroup trackGroups, int[] groupSupport) {
        // Both casts run before the loop. A wrong target or data type therefore throws even when
        // trackGroups has no groups.
        TrackSelector.Parameters parameters = (TrackSelector.Parameters) target;
        String defaultMimeType = (String) data;
        ImmutableList.Builder builder = ImmutableList.builder();
        // One entry is added per group, in index order. groupSupport needs at least trackGroups.length
        // elements, or indexing throws ArrayIndexOutOfBoundsException. When trackGroups.length is 0, no
        // entry is added.
        for (int i = 0; i < trackGroups.length; i++) {
            // Every entry shares the same rollOverSize, the whole trackGroups, the parameters and
            // the String. Entries differ only in index i and groupSupport[i]; for example, the
            // third entry gets index 2 and groupSupport[2].
            builder.add(new TrackSelector.TextTrackInfo(rollOverSize, trackGroups, i, parameters, groupSupport[i], defaultMimeType));
        }
        return builder.build();
    }
}
