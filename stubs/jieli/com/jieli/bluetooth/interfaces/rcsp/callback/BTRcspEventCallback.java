// Stand-in for the JieLi RCSP SDK: the RCSP event callback. Every event has an empty default;
// listeners override the ones they need and register through RCSPController.addBTRcspEventCallback.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;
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
import java.util.List;

public abstract class BTRcspEventCallback {

    public void onDiscovery(BluetoothDevice device, BleScanMessage message) {
    }

    public void onA2dpStatus(BluetoothDevice device, int status) {
    }

    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModeList) {
    }

    public void onDeviceModeChange(BluetoothDevice device, int mode) {
    }

    public void onShowDialog(BluetoothDevice device, BleScanMessage message) {
    }

    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
    }

    public void onBondStatus(BluetoothDevice device, int status) {
    }

    public void onDeviceData(BluetoothDevice device, byte[] data) {
    }

    public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
    }

    public void onDeviceVoiceData(BluetoothDevice device, VoiceData voiceData) {
    }

    public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
    }

    public void onDeviceVadEnd(BluetoothDevice device) {
    }

    public void onError(BaseError error) {
    }

    public void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> channelInfos) {
    }

    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg devBroadcastMsg) {
    }

    public void onAlarmStop(BluetoothDevice device, AlarmBean alarm) {
    }

    public void onSoundCardEqChange(BluetoothDevice device, EqInfo info) {
    }

    public void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo) {
    }

    public void onEqChange(BluetoothDevice device, EqInfo info) {
    }

    public void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info) {
    }

    public void onFileFormatChange(BluetoothDevice device, String fileFormat) {
    }

    public void onMusicNameChange(BluetoothDevice device, MusicNameInfo info) {
    }

    public void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo info) {
    }

    public void onPlayModeChange(BluetoothDevice device, PlayModeInfo info) {
    }

    public void onBatteryChange(BluetoothDevice device, BatteryInfo info) {
    }

    public void onFmStatusChange(BluetoothDevice device, FmStatusInfo info) {
    }

    public void onAlarmListChange(BluetoothDevice device, AlarmListInfo info) {
    }

    public void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> list) {
    }

    public void onAlarmNotify(BluetoothDevice device, AlarmBean alarm) {
    }

    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info) {
    }

    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo info) {
    }

    public void onLightControlInfo(BluetoothDevice device, LightControlInfo info) {
    }

    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
    }

    public void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info) {
    }

    public void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus info) {
    }

    public void onReverberation(BluetoothDevice device, ReverberationParam param) {
    }

    public void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param) {
    }

    public void onSearchDevice(BluetoothDevice device, SearchDevParam param) {
    }

    public void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc func) {
    }

    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState info) {
    }

    public void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo info) {
    }

    public void onHfpStatus(BluetoothDevice device, int value) {
    }

    public void onSPDIFPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo info) {
    }

    public void onSPDIFAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo info) {
    }

    public void onPCSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo info) {
    }

    public void onAdapterStatus(boolean bEnabled, boolean bDiscovery) {
    }

    public void onPeripheralsModeChange(BluetoothDevice device, int mode) {
    }

    public void onDiscoveryStatus(boolean isDiscovery, boolean bConnectedDevice) {
    }

    public void onFrequencyTx(BluetoothDevice device, float freq) {
    }

    public void onExpandFunction(BluetoothDevice device, int cmdType, byte[] rawData) {
    }

    public void onDiscovery(BluetoothDevice device) {
    }

    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onSppStatus(BluetoothDevice device, int status) {
    }

    public void onDeviceRequestOp(BluetoothDevice device, int opCode) {
    }

    public void onHighAndBassChange(BluetoothDevice device, int high, int bass) {
    }

    public void onDeviceSettingsInfo(BluetoothDevice device, int function, ADVInfoResponse info) {
    }

    public void onSoundCardStatusChange(BluetoothDevice device, long functionCode, byte[] rawData) {
    }

    public void onMandatoryUpgrade(BluetoothDevice device) {
    }

    public void onPeripheralsConnectStatusChange(BluetoothDevice device, boolean isConnected, String mac) {
    }

    public void onSwitchConnectedDevice(BluetoothDevice device) {
    }

    public void onPhoneCallStatusChange(BluetoothDevice device, int status) {
    }

    public void onTwsStatusChange(BluetoothDevice device, boolean isConnected) {
    }

    public void onAuxStatusChange(BluetoothDevice device, boolean isConnected) {
    }
}
