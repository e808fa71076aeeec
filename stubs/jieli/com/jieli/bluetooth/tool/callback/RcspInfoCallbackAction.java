// Stand-in for the JieLi RCSP SDK: a device-state event its RCSP helper posts (kind 1 storage, 2 reverberation,
// 3 dynamic limiter, 4 file format, 5 music name, 6 sound-card EQ, 7 FM status).
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
import com.jieli.bluetooth.bean.device.fm.FmStatusInfo;
import com.jieli.bluetooth.bean.device.music.MusicNameInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

public final class RcspInfoCallbackAction implements CbBasicHelper.ICallbackHandler<IRcspEventListener> {
    public final int kind;
    public final BluetoothDevice device;
    public final Object info;

    public RcspInfoCallbackAction(int kind, BluetoothDevice device, Object info) {
        this.kind = kind;
        this.device = device;
        this.info = info;
    }

    @Override
    public void onCallback(IRcspEventListener listener) {
        switch (kind) {
            case 1:
                RcspEventListenerManager.notifyDevStorageInfoChange(device, (DevStorageInfo) info, listener);
                break;
            case 2:
                RcspEventListenerManager.notifyReverberation(device, (ReverberationParam) info, listener);
                break;
            case 3:
                RcspEventListenerManager.notifyDynamicLimiter(device, (DynamicLimiterParam) info, listener);
                break;
            case 4:
                RcspEventListenerManager.notifyFileFormatChange(device, (String) info, listener);
                break;
            case 5:
                RcspEventListenerManager.notifyMusicNameChange(device, (MusicNameInfo) info, listener);
                break;
            case 6:
                RcspEventListenerManager.notifySoundCardEqChange(device, (EqInfo) info, listener);
                break;
            default:
                RcspEventListenerManager.notifyFmStatusChange(device, (FmStatusInfo) info, listener);
                break;
        }
    }
}
