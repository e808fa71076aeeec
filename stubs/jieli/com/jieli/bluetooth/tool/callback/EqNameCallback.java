// Stand-in for the JieLi RCSP SDK: a connected/disconnected event its helpers post (kind 0 AUX input to an RCSP
// listener, 1 TWS link to a TWS listener).
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

public final class EqNameCallback implements CbBasicHelper.ICallbackHandler {
    public final BluetoothDevice device;
    public final int kind;
    public final boolean connected;

    public EqNameCallback(BluetoothDevice device, int kind, boolean connected) {
        this.device = device;
        this.kind = kind;
        this.connected = connected;
    }

    @Override
    public void onCallback(Object listener) {
        if (kind == 0) RcspEventListenerManager.notifyAuxStatusChange(device, connected, (IRcspEventListener) listener);
        else TwsEventListenerHelper.notifyTwsStatusChange(device, connected, (ITwsEventListener) listener);
    }
}
