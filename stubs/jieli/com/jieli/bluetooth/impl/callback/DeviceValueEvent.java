// Stand-in for the JieLi RCSP SDK: a device event its helpers post (code 1 device UUIDs, 2 pairing error,
// 6 default alarm bells, 7 voice function, 8 volume, 9 PC-slave play status, 10 alarm list).
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.alarm.DefaultAlarmBell;
import com.jieli.bluetooth.bean.device.pc_slave.PCSlavePlayStatusInfo;
import com.jieli.bluetooth.bean.device.voice.VoiceFunc;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.interfaces.bluetooth.OnBrEdrListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDevicePairListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;

import java.util.List;

public final class DeviceValueEvent implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    public final int code;
    public final BluetoothDevice device;
    public final Object value;

    public DeviceValueEvent(int code, BluetoothDevice device, Object value) {
        this.code = code;
        this.device = device;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCallback(Object listener) {
        switch (code) {
            case 1:
                OnBrEdrListenerHelper.notifyDeviceUuids(device, (ParcelUuid[]) value, (OnBrEdrListener) listener);
                break;
            case 2:
                OnBtDevicePairListenerHelper.notifyPairError(device, (BaseError) value, (OnBtDevicePairListener) listener);
                break;
            case 6:
                RcspEventListenerManager.notifyAlarmDefaultBellListChange(device, (List<DefaultAlarmBell>) value, (IRcspEventListener) listener);
                break;
            case 7:
                RcspEventListenerManager.notifyVoiceFunctionChange(device, (VoiceFunc) value, (IRcspEventListener) listener);
                break;
            case 8:
                RcspEventListenerManager.notifyVolumeChange(device, (VolumeInfo) value, (IRcspEventListener) listener);
                break;
            case 9:
                RcspEventListenerManager.notifyPcSlavePlayStatusChange(device, (PCSlavePlayStatusInfo) value, (IRcspEventListener) listener);
                break;
            default:
                RcspEventListenerManager.notifyAlarmListChange(device, (AlarmListInfo) value, (IRcspEventListener) listener);
                break;
        }
    }
}
