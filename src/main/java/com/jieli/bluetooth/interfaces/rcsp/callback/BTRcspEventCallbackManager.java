/*
 * Fans each incoming device event out to every registered listener, always delivering on the
 * Android main thread. The class is itself a BTRcspEventCallback, so it can be handed to an event
 * source as a single listener. Each override wraps its arguments in an EventHandler lambda and
 * passes it to dispatchToCallbacks. That method wraps the lambda in a CallbackRunnable holding the
 * shared callbacks list, then runs it at once on the main thread or posts it to mainHandler from
 * any other thread. The runnable copies the list when it runs and calls the lambda once per
 * listener, in registration order.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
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
import com.jieli.bluetooth.bean.parameter.SearchDevParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 回调接收监听事件集合
 *
 */
public class BTRcspEventCallbackManager extends BTRcspEventCallback {

    /**
     * One event applied to one listener; each override builds one as a lambda that captures its
     * arguments and calls the same-named method on the listener it receives.
     */
    public interface EventHandler {
        void onHandle(BTRcspEventCallback callback);
    }

    /**
     * Delivers one event to all listeners when run, either directly or later from the main-thread
     * queue.
     */
    public static class CallbackRunnable implements Runnable {

        public final EventHandler handler;
        /**
         * Holds the manager's live list, not a copy, so the set of listeners that receive a posted
         * event is the set present when the runnable runs, not when it was posted.
         */
        public final List<BTRcspEventCallback> callbacks;

        public CallbackRunnable(List<BTRcspEventCallback> callbacks, EventHandler handler) {
            this.callbacks = callbacks;
            this.handler = handler;
        }

        @Override
        public void run() {
            // A null handler, a null list or an empty list delivers nothing; after release() the
            // list is empty, so events still dispatched become no-ops.
            if (handler != null && callbacks != null && !callbacks.isEmpty()) {
                // Iterating a copy lets a listener add or remove listeners from inside its
                // callback without a ConcurrentModificationException; such changes take effect
                // from the next event.
                List<BTRcspEventCallback> list = new ArrayList<>(callbacks);
                // There is no catch here, so an exception thrown by one listener stops delivery to
                // the listeners after it.
                for (BTRcspEventCallback cb : list) {
                    handler.onHandle(cb);
                }
            }
        }
    }

    /**
     * Registration order is delivery order; add and remove keep each listener at most once, as
     * judged by equals.
     */
    public final List<BTRcspEventCallback> callbacks = new ArrayList<>();
    /**
     * Bound to the main looper at construction, so posted events always run on the main thread
     * whichever thread builds the manager.
     */
    public final Handler mainHandler;

    public BTRcspEventCallbackManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 添加事件监听
     *
     * @param callback 事件监听
     */
    public boolean addBTRcspEventCallback(BTRcspEventCallback callback) {
        // Null is refused with false; null is the only input that returns false.
        if (null == callback) return false;
        // A duplicate is not added again, yet the method still returns true, so true means "is
        // registered" rather than "was newly added".
        boolean isContain = callbacks.contains(callback);
        if (!isContain) {
            return callbacks.add(callback);
        }
        return isContain;
    }

    /**
     * 移除某一事件监听
     *
     * @param callback 事件监听
     */
    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        // Null or an empty list is a no-op; removing a listener that is not present also changes
        // nothing.
        if (null == callback || callbacks.isEmpty()) return;
        callbacks.remove(callback);
    }

    /**
     * 释放
     */
    public void release() {
        // Clears listeners first; any runnable already queued shares this list and would then find
        // it empty.
        callbacks.clear();
        // A null token removes every pending runnable and message on this handler, dropping events
        // posted but not yet delivered.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 派发回调事件
     */
    public final void dispatchToCallbacks(EventHandler handler) {
        // The thread IDs are compared to decide the path. On the main thread delivery is
        // synchronous, so listeners finish before this call returns and exceptions reach the
        // caller. From any other thread the event is queued, and this call returns before any
        // listener runs.
        if (handler == null) return;
        Runnable runnable = new CallbackRunnable(callbacks, handler);
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage message) {
        // Arguments are captured by reference in the lambda, so a posted event hands listeners the
        // same objects the caller passed, possibly after the caller has moved on.
        dispatchToCallbacks(callback -> callback.onDiscovery(device, message));
    }

    @Override
    public void onA2dpStatus(BluetoothDevice device, int status) {
        dispatchToCallbacks(callback -> callback.onA2dpStatus(device, status));
    }

    @Override
    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModeList) {
        dispatchToCallbacks(callback -> callback.onVoiceModeList(device, voiceModeList));
    }

    @Override
    public void onDeviceModeChange(BluetoothDevice device, int mode) {
        dispatchToCallbacks(callback -> callback.onDeviceModeChange(device, mode));
    }

    @Override
    public void onShowDialog(BluetoothDevice device, BleScanMessage message) {
        dispatchToCallbacks(callback -> callback.onShowDialog(device, message));
    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
        dispatchToCallbacks(callback -> callback.onDeviceCommand(device, command));
    }

    @Override
    public void onBondStatus(BluetoothDevice device, int status) {
        dispatchToCallbacks(callback -> callback.onBondStatus(device, status));
    }

    @Override
    public void onDeviceData(BluetoothDevice device, byte[] data) {
        // The byte array is not copied; when posted from another thread, listeners see whatever
        // the array holds at delivery time.
        dispatchToCallbacks(callback -> callback.onDeviceData(device, data));
    }

    @Override
    @Deprecated
    public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
        // Both voice-data overloads are forwarded separately, so listeners overriding either the
        // deprecated byte-array form or the VoiceData form still receive their own events.
        dispatchToCallbacks(callback -> callback.onDeviceVoiceData(device, data));
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, VoiceData voiceData) {
        dispatchToCallbacks(callback -> callback.onDeviceVoiceData(device, voiceData));
    }

    @Override
    public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
        dispatchToCallbacks(callback -> callback.onDeviceResponse(device, command));
    }

    @Override
    public void onDeviceVadEnd(BluetoothDevice device) {
        dispatchToCallbacks(callback -> callback.onDeviceVadEnd(device));
    }

    @Override
    public void onError(BaseError error) {
        // The only event without a device argument besides the adapter and discovery status
        // events; every listener receives the same error object.
        dispatchToCallbacks(callback -> callback.onError(error));
    }

    @Override
    public void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelInfos) {
        dispatchToCallbacks(callback -> callback.onFmChannelsChange(device, channelInfos));
    }

    @Override
    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg devBroadcastMsg) {
        dispatchToCallbacks(callback -> callback.onDeviceBroadcast(device, devBroadcastMsg));
    }

    @Override
    public void onAlarmStop(BluetoothDevice device, AlarmBean alarm) {
        dispatchToCallbacks(callback -> callback.onAlarmStop(device, alarm));
    }

    @Override
    public void onSoundCardEqChange(BluetoothDevice device, EqInfo info) {
        dispatchToCallbacks(callback -> callback.onSoundCardEqChange(device, info));
    }

    @Override
    public void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo) {
        dispatchToCallbacks(callback -> callback.onVolumeChange(device, volumeInfo));
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo info) {
        dispatchToCallbacks(callback -> callback.onEqChange(device, info));
    }

    @Override
    public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info) {
        dispatchToCallbacks(callback -> callback.onDevStorageInfoChange(device, info));
    }

    @Override
    public void onFileFormatChange(BluetoothDevice device, String fileFormat) {
        dispatchToCallbacks(callback -> callback.onFileFormatChange(device, fileFormat));
    }

    @Override
    public void onMusicNameChange(BluetoothDevice device, MusicNameInfo info) {
        dispatchToCallbacks(callback -> callback.onMusicNameChange(device, info));
    }

    @Override
    public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo info) {
        dispatchToCallbacks(callback -> callback.onMusicStatusChange(device, info));
    }

    @Override
    public void onPlayModeChange(BluetoothDevice device, PlayModeInfo info) {
        dispatchToCallbacks(callback -> callback.onPlayModeChange(device, info));
    }

    @Override
    public void onBatteryChange(BluetoothDevice device, BatteryInfo info) {
        dispatchToCallbacks(callback -> callback.onBatteryChange(device, info));
    }

    @Override
    public void onFmStatusChange(BluetoothDevice device, FmStatusInfo info) {
        dispatchToCallbacks(callback -> callback.onFmStatusChange(device, info));
    }

    @Override
    public void onAlarmListChange(BluetoothDevice device, AlarmListInfo info) {
        dispatchToCallbacks(callback -> callback.onAlarmListChange(device, info));
    }

    @Override
    public void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> list) {
        dispatchToCallbacks(callback -> callback.onAlarmDefaultBellListChange(device, list));
    }

    @Override
    public void onAlarmNotify(BluetoothDevice device, AlarmBean alarm) {
        dispatchToCallbacks(callback -> callback.onAlarmNotify(device, alarm));
    }

    @Override
    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info) {
        dispatchToCallbacks(callback -> callback.onID3MusicInfo(device, info));
    }

    @Override
    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo info) {
        dispatchToCallbacks(callback -> callback.onEqPresetChange(device, info));
    }

    @Override
    public void onLightControlInfo(BluetoothDevice device, LightControlInfo info) {
        dispatchToCallbacks(callback -> callback.onLightControlInfo(device, info));
    }

    @Override
    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
        dispatchToCallbacks(callback -> callback.onCurrentVoiceMode(device, voiceMode));
    }

    @Override
    public void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info) {
        dispatchToCallbacks(callback -> callback.onHearingAssistInfo(device, info));
    }

    @Override
    public void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus info) {
        dispatchToCallbacks(callback -> callback.onHearingChannelsStatus(device, info));
    }

    @Override
    public void onReverberation(BluetoothDevice device, ReverberationParam param) {
        dispatchToCallbacks(callback -> callback.onReverberation(device, param));
    }

    @Override
    public void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param) {
        dispatchToCallbacks(callback -> callback.onDynamicLimiter(device, param));
    }

    @Override
    public void onSearchDevice(BluetoothDevice device, SearchDevParam param) {
        dispatchToCallbacks(callback -> callback.onSearchDevice(device, param));
    }

    @Override
    public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc func) {
        dispatchToCallbacks(callback -> callback.onVoiceFunctionChange(device, func));
    }

    @Override
    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState info) {
        dispatchToCallbacks(callback -> callback.onDoubleConnectionChange(device, info));
    }

    @Override
    public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo info) {
        dispatchToCallbacks(callback -> callback.onConnectedBtInfo(device, info));
    }

    @Override
    public void onHfpStatus(BluetoothDevice device, int value) {
        dispatchToCallbacks(callback -> callback.onHfpStatus(device, value));
    }

    @Override
    public void onSPDIFPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo info) {
        dispatchToCallbacks(callback -> callback.onSPDIFPlayStatusChange(device, info));
    }

    @Override
    public void onSPDIFAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo info) {
        dispatchToCallbacks(callback -> callback.onSPDIFAudioSourceInfoChange(device, info));
    }

    @Override
    public void onPCSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo info) {
        dispatchToCallbacks(callback -> callback.onPCSlavePlayStatusChange(device, info));
    }

    @Override
    public void onAdapterStatus(boolean bEnabled, boolean bDiscovery) {
        // The adapter flags are primitives, so their values are fixed when the lambda is built,
        // unlike object arguments.
        dispatchToCallbacks(callback -> callback.onAdapterStatus(bEnabled, bDiscovery));
    }

    @Override
    public void onPeripheralsModeChange(BluetoothDevice device, int mode) {
        dispatchToCallbacks(callback -> callback.onPeripheralsModeChange(device, mode));
    }

    @Override
    public void onDiscoveryStatus(boolean isDiscovery, boolean bConnectedDevice) {
        dispatchToCallbacks(callback -> callback.onDiscoveryStatus(isDiscovery, bConnectedDevice));
    }

    @Override
    public void onFrequencyTx(BluetoothDevice device, float freq) {
        dispatchToCallbacks(callback -> callback.onFrequencyTx(device, freq));
    }

    @Override
    public void onExpandFunction(BluetoothDevice device, int cmdType, byte[] rawData) {
        // The command type and raw bytes pass through untouched; any interpretation of rawData is
        // left to the listeners.
        dispatchToCallbacks(callback -> callback.onExpandFunction(device, cmdType, rawData));
    }

    @Override
    public void onDiscovery(BluetoothDevice device) {
        // A separate overload from the two-argument onDiscovery above, so a listener receives only
        // the form it overrides, each through its own dispatch.
        dispatchToCallbacks(callback -> callback.onDiscovery(device));
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        dispatchToCallbacks(callback -> callback.onConnection(device, status));
    }

    @Override
    public void onSppStatus(BluetoothDevice device, int status) {
        dispatchToCallbacks(callback -> callback.onSppStatus(device, status));
    }

    @Override
    public void onDeviceRequestOp(BluetoothDevice device, int opCode) {
        dispatchToCallbacks(callback -> callback.onDeviceRequestOp(device, opCode));
    }

    @Override
    public void onHighAndBassChange(BluetoothDevice device, int high, int bass) {
        dispatchToCallbacks(callback -> callback.onHighAndBassChange(device, high, bass));
    }

    @Override
    public void onDeviceSettingsInfo(BluetoothDevice device, int function, ADVInfoResponse info) {
        dispatchToCallbacks(callback -> callback.onDeviceSettingsInfo(device, function, info));
    }

    @Override
    public void onSoundCardStatusChange(BluetoothDevice device, long functionCode, byte[] rawData) {
        // The long function code and raw bytes are passed through as they are, with the same
        // by-reference caveat for the array as the other byte-array events.
        dispatchToCallbacks(callback -> callback.onSoundCardStatusChange(device, functionCode, rawData));
    }

    @Override
    public void onMandatoryUpgrade(BluetoothDevice device) {
        dispatchToCallbacks(callback -> callback.onMandatoryUpgrade(device));
    }

    @Override
    public void onPeripheralsConnectStatusChange(BluetoothDevice device, boolean isConnected, String mac) {
        dispatchToCallbacks(callback -> callback.onPeripheralsConnectStatusChange(device, isConnected, mac));
    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice device) {
        dispatchToCallbacks(callback -> callback.onSwitchConnectedDevice(device));
    }

    @Override
    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
        dispatchToCallbacks(callback -> callback.onPhoneCallStatusChange(device, status));
    }

    @Override
    public void onTwsStatusChange(BluetoothDevice device, boolean isConnected) {
        // The boolean is captured as its value at call time, so a queued event reports the state
        // as it was when dispatched.
        dispatchToCallbacks(callback -> callback.onTwsStatusChange(device, isConnected));
    }

    @Override
    public void onAuxStatusChange(BluetoothDevice device, boolean isConnected) {
        // Dispatched like every other event: synchronously on the main thread, posted otherwise.
        dispatchToCallbacks(callback -> callback.onAuxStatusChange(device, isConnected));
    }
}
