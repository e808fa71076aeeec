// Stand-in for the JieLi RCSP SDK: a list event its RCSP helper posts (kind 0 FM channels, 1 voice modes).
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.fm.ChannelInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

import java.util.List;

public final class FragmentCallback implements CbBasicHelper.ICallbackHandler<IRcspEventListener> {
    public final BluetoothDevice device;
    public final int kind;
    public final List<?> list;

    public FragmentCallback(BluetoothDevice device, int kind, List<?> list) {
        this.device = device;
        this.kind = kind;
        this.list = list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCallback(IRcspEventListener listener) {
        if (kind == 0) RcspEventListenerManager.notifyFmChannelsChange(device, (List<ChannelInfo>) list, listener);
        else RcspEventListenerManager.notifyVoiceModeList(device, (List<VoiceMode>) list, listener);
    }
}
