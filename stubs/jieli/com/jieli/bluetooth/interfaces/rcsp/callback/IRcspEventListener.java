// Stand-in for the JieLi RCSP SDK: the RCSP device-state events, as its callback helpers forward them.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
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
import java.util.List;

public interface IRcspEventListener {

    void onAlarmDefaultBellListChange(BluetoothDevice device, List<DefaultAlarmBell> list);

    void onAlarmListChange(BluetoothDevice device, AlarmListInfo info);

    void onAlarmNotify(BluetoothDevice device, AlarmBean bean);

    void onAlarmStop(BluetoothDevice device, AlarmBean bean);

    void onAuxStatusChange(BluetoothDevice device, boolean connected);

    void onBatteryChange(BluetoothDevice device, BatteryInfo info);

    void onConnectedBtInfo(BluetoothDevice device, ConnectedBtInfo info);

    void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode);

    void onDevStorageInfoChange(BluetoothDevice device, DevStorageInfo info);

    void onDeviceModeChange(BluetoothDevice device, int mode);

    void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState state);

    void onDynamicLimiter(BluetoothDevice device, DynamicLimiterParam param);

    void onEqChange(BluetoothDevice device, EqInfo info);

    void onEqPresetChange(BluetoothDevice device, EqPresetInfo info);

    void onExpandFunction(BluetoothDevice device, int funcCode, byte[] params);

    void onFileFormatChange(BluetoothDevice device, String format);

    void onFmChannelsChange(BluetoothDevice device, List<ChannelInfo> list);

    void onFmStatusChange(BluetoothDevice device, FmStatusInfo info);

    void onFrequencyTx(BluetoothDevice device, float frequency);

    void onHearingAssistInfo(BluetoothDevice device, HearingAssistInfo info);

    void onHearingChannelsStatus(BluetoothDevice device, HearingChannelsStatus status);

    void onHighAndBassChange(BluetoothDevice device, int bass, int treble);

    void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info);

    void onLightControlInfo(BluetoothDevice device, LightControlInfo info);

    void onMusicNameChange(BluetoothDevice device, MusicNameInfo info);

    void onMusicStatusChange(BluetoothDevice device, MusicStatusInfo info);

    void onPCSlavePlayStatusChange(BluetoothDevice device, PCSlavePlayStatusInfo info);

    void onPeripheralsConnectStatusChange(BluetoothDevice systemDev, boolean isConnected, String edrAddr);

    void onPeripheralsModeChange(BluetoothDevice device, int mode);

    void onPhoneCallStatusChange(BluetoothDevice device, int status);

    void onPlayModeChange(BluetoothDevice device, PlayModeInfo info);

    void onReverberation(BluetoothDevice device, ReverberationParam param);

    void onSPDIFAudioSourceInfoChange(BluetoothDevice device, SPDIFAudioSourceInfo info);

    void onSPDIFPlayStatusChange(BluetoothDevice device, SPDIFPlayStatusInfo info);

    void onSoundCardEqChange(BluetoothDevice device, EqInfo info);

    void onSoundCardStatusChange(BluetoothDevice device, long playerBitMap, byte[] status);

    void onVoiceFunctionChange(BluetoothDevice device, VoiceFunc voiceFunc);

    void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes);

    void onVolumeChange(BluetoothDevice device, VolumeInfo volumeInfo);
}
