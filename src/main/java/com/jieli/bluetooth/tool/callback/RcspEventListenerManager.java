/*
 * Receives RCSP device events through its own IRcspEventListener methods and turns each one into a
 * callback event that is handed to postCbEvent of the base helper, to which listeners are added.
 * Most events are wrapped in an action object tagged with a numeric code. When such an action runs
 * with a listener, it calls one of the static notify methods here, which forward the call to the
 * listener. For example, onDeviceModeChange posts DeviceIntCallbackAction with type 3, and its
 * onCallback calls notifyDeviceModeChange. The few events that have no wrapper are posted as
 * lambdas that call the listener directly.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.impl.callback.DeviceValueEvent;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.alarm.DefaultAlarmBell;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
import com.jieli.bluetooth.bean.device.fm.ChannelInfo;
import com.jieli.bluetooth.bean.device.fm.FmStatusInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingChannelsStatus;
import com.jieli.bluetooth.bean.device.light.LightControlInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.device.music.MusicNameInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.music.PlayModeInfo;
import com.jieli.bluetooth.bean.device.pc_slave.PCSlavePlayStatusInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFAudioSourceInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFPlayStatusInfo;
import com.jieli.bluetooth.bean.device.status.BatteryInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;
import com.jieli.bluetooth.bean.device.voice.VoiceFunc;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.impl.callback.BtCallbackDispatcher;
import com.jieli.bluetooth.impl.callback.DeviceDataEvent;
import com.jieli.bluetooth.impl.callback.InfoCallbackDispatcher;
import com.jieli.bluetooth.impl.callback.RcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;

import java.util.List;

/**
 * Because the class implements IRcspEventListener, one instance can be handed to event producers
 * as a plain listener, and the events they report are passed on to the registered callbacks.
 */
public class RcspEventListenerManager extends CbBasicHelper<IRcspEventListener> implements IRcspEventListener {

    public RcspEventListenerManager() {
        // When no Handler is given, a Handler on the main Looper is built and passed to the base
        // helper.
        this(new Handler(Looper.getMainLooper()));
    }

    public RcspEventListenerManager(Handler mHandler) {
        super(mHandler);
    }

    public void registerRcspEventListener(OnRcspEventListener listener) {
        // Registration goes through addCallback and removal goes through removeCallback of the
        // base helper, so pass the same instance to both.
        addCallback(listener);
    }

    public void unregisterRcspEventListener(OnRcspEventListener listener) {
        removeCallback(listener);
    }

    /**
     * The static notify methods are the dispatch targets of the action wrappers. Each one calls
     * the matching method on the listener it is given, and a null listener throws
     * NullPointerException.
     */
    public static void notifyPeripheralsModeChange(BluetoothDevice device, int mode, IRcspEventListener l) {
        l.onPeripheralsModeChange(device, mode);
    }

    /**
     * Reached from DeviceIntCallbackAction type 3, which onDeviceModeChange posts.
     */
    public static void notifyDeviceModeChange(BluetoothDevice device, int mode, IRcspEventListener l) {
        l.onDeviceModeChange(device, mode);
    }

    /**
     * Reached from DeviceIntCallbackAction type 4, which onPhoneCallStatusChange posts.
     */
    public static void notifyPhoneCallStatusChange(BluetoothDevice device, int status, IRcspEventListener l) {
        l.onPhoneCallStatusChange(device, status);
    }

    public static void notifyVolumeChange(BluetoothDevice device, VolumeInfo info, IRcspEventListener l) {
        l.onVolumeChange(device, info);
    }

    public static void notifyVoiceModeList(BluetoothDevice device, List<VoiceMode> list, IRcspEventListener l) {
        l.onVoiceModeList(device, list);
    }

    public static void notifyCurrentVoiceMode(BluetoothDevice device, VoiceMode mode, IRcspEventListener l) {
        l.onCurrentVoiceMode(device, mode);
    }

    public static void notifyHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info, IRcspEventListener l) {
        l.onHearingAssistInfo(device, info);
    }

    public static void notifyHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus status, IRcspEventListener l) {
        l.onHearingChannelsStatus(device, status);
    }

    public static void notifyAlarmListChange(BluetoothDevice device, AlarmListInfo info, IRcspEventListener l) {
        l.onAlarmListChange(device, info);
    }

    public static void notifyAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> list, IRcspEventListener l) {
        l.onAlarmDefaultBellListChange(device, list);
    }

    public static void notifyAlarmNotify(BluetoothDevice device, AlarmBean bean, IRcspEventListener l) {
        l.onAlarmNotify(device, bean);
    }

    public static void notifyAlarmStop(BluetoothDevice device, AlarmBean bean, IRcspEventListener l) {
        l.onAlarmStop(device, bean);
    }

    public static void notifyEqChange(BluetoothDevice device, EqInfo info, IRcspEventListener l) {
        l.onEqChange(device, info);
    }

    public static void notifyReverberation(BluetoothDevice device, ReverberationParam reverberation_param, IRcspEventListener l) {
        l.onReverberation(device, reverberation_param);
    }

    public static void notifyDynamicLimiter(BluetoothDevice device, DynamicLimiterParam dynamicLimiter_param, IRcspEventListener l) {
        l.onDynamicLimiter(device, dynamicLimiter_param);
    }

    public static void notifyEqPresetChange(BluetoothDevice device, EqPresetInfo info, IRcspEventListener l) {
        l.onEqPresetChange(device, info);
    }

    /**
     * This is the only notify method here that takes both an int code and a byte array.
     * onExpandFunction wraps the same pair in DeviceDataEvent with code 1.
     */
    public static void notifyExpandFunction(BluetoothDevice device, int funcCode, byte[] params, IRcspEventListener l) {
        l.onExpandFunction(device, funcCode, params);
    }

    public static void notifyDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info, IRcspEventListener l) {
        l.onDevStorageInfoChange(device, info);
    }

    public static void notifySoundCardEqChange(BluetoothDevice device, EqInfo info, IRcspEventListener l) {
        l.onSoundCardEqChange(device, info);
    }

    public static void notifyFileFormatChange(BluetoothDevice device, String format, IRcspEventListener l) {
        l.onFileFormatChange(device, format);
    }

    public static void notifyMusicNameChange(BluetoothDevice device, MusicNameInfo info, IRcspEventListener l) {
        l.onMusicNameChange(device, info);
    }

    public static void notifyID3MusicInfo(BluetoothDevice device, ID3MusicInfo info, IRcspEventListener l) {
        l.onID3MusicInfo(device, info);
    }

    public static void notifyMusicStatusChange(BluetoothDevice device, MusicStatusInfo info, IRcspEventListener l) {
        l.onMusicStatusChange(device, info);
    }

    public static void notifyPlayModeChange(BluetoothDevice device, PlayModeInfo info, IRcspEventListener l) {
        l.onPlayModeChange(device, info);
    }

    public static void notifyFmChannelsChange(BluetoothDevice device, List<ChannelInfo> list, IRcspEventListener l) {
        l.onFmChannelsChange(device, list);
    }

    public static void notifyFmStatusChange(BluetoothDevice device, FmStatusInfo info, IRcspEventListener l) {
        l.onFmStatusChange(device, info);
    }

    public static void notifyBatteryChange(BluetoothDevice device, BatteryInfo info, IRcspEventListener l) {
        l.onBatteryChange(device, info);
    }

    public static void notifyAuxStatusChange(BluetoothDevice device, boolean connected, IRcspEventListener l) {
        l.onAuxStatusChange(device, connected);
    }

    public static void notifyLightControlInfo(BluetoothDevice device, LightControlInfo info, IRcspEventListener l) {
        l.onLightControlInfo(device, info);
    }

    public static void notifyVoiceFunctionChange(BluetoothDevice device, VoiceFunc voiceFunc, IRcspEventListener l) {
        l.onVoiceFunctionChange(device, voiceFunc);
    }

    public static void notifyDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState state, IRcspEventListener l) {
        l.onDoubleConnectionChange(device, state);
    }

    public static void notifyConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo info, IRcspEventListener l) {
        l.onConnectedBtInfo(device, info);
    }

    /**
     * The names differ in case from the listener methods: notifySpdifPlayStatusChange calls
     * onSPDIFPlayStatusChange, and the audio source and PC slave methods below follow the same
     * pattern.
     */
    public static void notifySpdifPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo info, IRcspEventListener l) {
        l.onSPDIFPlayStatusChange(device, info);
    }

    public static void notifySpdifAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo info, IRcspEventListener l) {
        l.onSPDIFAudioSourceInfoChange(device, info);
    }

    public static void notifyPcSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo info, IRcspEventListener l) {
        l.onPCSlavePlayStatusChange(device, info);
    }

    @Override
    public void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> list) {
        // DeviceValueEvent is built with codes 6 to 10 across this class. Each event uses its own code, so a
        // new event needs a code not already taken.
        postCbEvent(new DeviceValueEvent(6, device, list));
    }

    @Override
    public void onAlarmListChange(BluetoothDevice device, AlarmListInfo info) {
        // Code 10 is the highest DeviceValueEvent code used in this class.
        postCbEvent(new DeviceValueEvent(10, device, info));
    }

    @Override
    public void onAlarmNotify(BluetoothDevice device, AlarmBean bean) {
        // Alarm notify and alarm stop share SqlQuery and differ only in the last argument: 0 here
        // and 1 in onAlarmStop.
        postCbEvent(new SqlQuery(device, bean, 0));
    }

    @Override
    public void onAlarmStop(BluetoothDevice device, AlarmBean bean) {
        // Same wrapper as onAlarmNotify, with code 1.
        postCbEvent(new SqlQuery(device, bean, 1));
    }

    @Override
    public void onAuxStatusChange(BluetoothDevice device, boolean connected) {
        // EqNameCallback code 0 is taken here, and TwsEventListenerHelper uses code 1 of the same
        // wrapper for TWS status, so the two codes must stay distinct.
        postCbEvent(new EqNameCallback(device, 0, connected));
    }

    @Override
    public void onBatteryChange(BluetoothDevice device, BatteryInfo info) {
        // InfoCallbackDispatcher codes used in this class run from 2 to 7: 2 battery, 3 play mode,
        // 4 ID3, 5 music status, 6 EQ preset and 7 EQ. A new event needs a code outside that set.
        postCbEvent(new InfoCallbackDispatcher(2, device, info));
    }

    @Override
    public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo info) {
        // RcspEventCallback codes 2 to 9 are used in this class, and TwsEventListenerHelper uses
        // 10. Here code 2 is paired with the connected Bluetooth info.
        postCbEvent(new RcspEventCallback(2, device, info));
    }

    @Override
    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
        // RcspEventCallback code 5 is paired with the current voice mode.
        postCbEvent(new RcspEventCallback(5, device, voiceMode));
    }

    @Override
    public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info) {
        // RcspInfoCallbackAction codes 1 to 7 are used in this class, and code 1 is paired with
        // storage info.
        postCbEvent(new RcspInfoCallbackAction(1, device, info));
    }

    @Override
    public void onDeviceModeChange(BluetoothDevice device, int mode) {
        // Type 3 makes DeviceIntCallbackAction cast cb to IRcspEventListener and call
        // notifyDeviceModeChange.
        postCbEvent(new DeviceIntCallbackAction(device, mode, 3));
    }

    @Override
    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState state) {
        // RcspEventCallback code 9 is paired with the double connection state.
        postCbEvent(new RcspEventCallback(9, device, state));
    }

    @Override
    public void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param) {
        // RcspInfoCallbackAction code 3 sits between reverberation (2) and file format (4).
        postCbEvent(new RcspInfoCallbackAction(3, device, param));
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo info) {
        // EqInfo goes through two different wrappers: code 7 of InfoCallbackDispatcher here, and
        // code 6 of RcspInfoCallbackAction in onSoundCardEqChange. The same bean type therefore
        // does not mean the same wrapper.
        postCbEvent(new InfoCallbackDispatcher(7, device, info));
    }

    @Override
    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo info) {
        // InfoCallbackDispatcher code 6 is paired with the EQ preset.
        postCbEvent(new InfoCallbackDispatcher(6, device, info));
    }

    @Override
    public void onExpandFunction(BluetoothDevice device, int funcCode, byte[] params) {
        // DeviceDataEvent takes its code as the last argument. Code 1 is used here, and
        // TwsEventListenerHelper uses code 2 for settings info.
        postCbEvent(new DeviceDataEvent(device, funcCode, params, 1));
    }

    @Override
    public void onFileFormatChange(BluetoothDevice device, String format) {
        // RcspInfoCallbackAction code 4 carries the format string.
        postCbEvent(new RcspInfoCallbackAction(4, device, format));
    }

    @Override
    public void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> list) {
        // FragmentCallback is paired with list events: code 0 for the FM channel list here and
        // code 1 for the voice mode list.
        postCbEvent(new FragmentCallback(device, 0, list));
    }

    @Override
    public void onFmStatusChange(BluetoothDevice device, FmStatusInfo info) {
        // RcspInfoCallbackAction code 7 is paired with the FM status.
        postCbEvent(new RcspInfoCallbackAction(7, device, info));
    }

    @Override
    public void onFrequencyTx(BluetoothDevice device, float frequency) {
        // This class has no notify method for frequency. The lambda captures device and frequency
        // and calls onFrequencyTx on the listener it receives.
        postCbEvent((listener) -> listener.onFrequencyTx(device, frequency));
    }

    @Override
    public void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info) {
        // RcspEventCallback code 4 is paired with hearing assist info.
        postCbEvent(new RcspEventCallback(4, device, info));
    }

    @Override
    public void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus status) {
        // RcspEventCallback code 7 is paired with the hearing channel status.
        postCbEvent(new RcspEventCallback(7, device, status));
    }

    @Override
    public void onHighAndBassChange(BluetoothDevice device, int bass, int treble) {
        // The lambda passes bass before treble, the same order as the parameters.
        postCbEvent((listener) -> listener.onHighAndBassChange(device, bass, treble));
    }

    @Override
    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info) {
        // InfoCallbackDispatcher code 4 is paired with ID3 info.
        postCbEvent(new InfoCallbackDispatcher(4, device, info));
    }

    @Override
    public void onLightControlInfo(BluetoothDevice device, LightControlInfo info) {
        // RcspEventCallback code 3 is paired with light control info.
        postCbEvent(new RcspEventCallback(3, device, info));
    }

    @Override
    public void onMusicNameChange(BluetoothDevice device, MusicNameInfo info) {
        // RcspInfoCallbackAction code 5 is paired with the music name.
        postCbEvent(new RcspInfoCallbackAction(5, device, info));
    }

    @Override
    public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo info) {
        // InfoCallbackDispatcher code 5 is paired with the music status.
        postCbEvent(new InfoCallbackDispatcher(5, device, info));
    }

    @Override
    public void onPCSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo info) {
        // DeviceValueEvent code 9 is paired with the PC slave play status.
        postCbEvent(new DeviceValueEvent(9, device, info));
    }

    @Override
    public void onPeripheralsConnectStatusChange(BluetoothDevice systemDev, boolean isConnected, String edrAddr) {
        // Posted as a lambda that passes systemDev, isConnected and edrAddr to the listener
        // unchanged.
        postCbEvent((listener) -> listener.onPeripheralsConnectStatusChange(systemDev, isConnected, edrAddr));
    }

    @Override
    public void onPeripheralsModeChange(BluetoothDevice device, int mode) {
        // BtCallbackDispatcher takes the mode first and the code 7 second, unlike the code-first
        // wrappers above, so the argument order must be kept.
        postCbEvent(new BtCallbackDispatcher(mode, 7, device));
    }

    @Override
    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
        // Type 4 makes DeviceIntCallbackAction call notifyPhoneCallStatusChange.
        postCbEvent(new DeviceIntCallbackAction(device, status, 4));
    }

    @Override
    public void onPlayModeChange(BluetoothDevice device, PlayModeInfo info) {
        // InfoCallbackDispatcher code 3 is paired with the play mode.
        postCbEvent(new InfoCallbackDispatcher(3, device, info));
    }

    @Override
    public void onReverberation(BluetoothDevice device, ReverberationParam param) {
        // RcspInfoCallbackAction code 2 is paired with the reverberation parameters.
        postCbEvent(new RcspInfoCallbackAction(2, device, param));
    }

    @Override
    public void onSPDIFAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo info) {
        // RcspEventCallback code 8 is paired with the SPDIF audio source.
        postCbEvent(new RcspEventCallback(8, device, info));
    }

    @Override
    public void onSPDIFPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo info) {
        // RcspEventCallback code 6 is paired with the SPDIF play status.
        postCbEvent(new RcspEventCallback(6, device, info));
    }

    @Override
    public void onSoundCardEqChange(BluetoothDevice device, EqInfo info) {
        // RcspInfoCallbackAction code 6; the other EqInfo event uses a different wrapper.
        postCbEvent(new RcspInfoCallbackAction(6, device, info));
    }

    @Override
    public void onSoundCardStatusChange(BluetoothDevice device, long playerBitMap, byte[] status) {
        // The lambda carries the long bitmap and the status array to the listener as they are.
        postCbEvent((listener) -> listener.onSoundCardStatusChange(device, playerBitMap, status));
    }

    @Override
    public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc voiceFunc) {
        // DeviceValueEvent code 7 is paired with the voice function.
        postCbEvent(new DeviceValueEvent(7, device, voiceFunc));
    }

    @Override
    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes) {
        // FragmentCallback code 1; code 0 is the FM channel list.
        postCbEvent(new FragmentCallback(device, 1, voiceModes));
    }

    @Override
    public void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo) {
        // DeviceValueEvent code 8 is paired with the volume.
        postCbEvent(new DeviceValueEvent(8, device, volumeInfo));
    }
}
