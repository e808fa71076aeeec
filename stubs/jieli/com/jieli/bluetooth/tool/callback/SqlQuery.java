// Stand-in for the JieLi RCSP SDK: an alarm event its RCSP helper posts (kind 0 alarm rings, 1 alarm stops).
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

public final class SqlQuery implements CbBasicHelper.ICallbackHandler<IRcspEventListener> {
    public final BluetoothDevice device;
    public final AlarmBean alarm;
    public final int kind;

    public SqlQuery(BluetoothDevice device, AlarmBean alarm, int kind) {
        this.device = device;
        this.alarm = alarm;
        this.kind = kind;
    }

    @Override
    public void onCallback(IRcspEventListener listener) {
        if (kind == 0) RcspEventListenerManager.notifyAlarmNotify(device, alarm, listener);
        else RcspEventListenerManager.notifyAlarmStop(device, alarm, listener);
    }
}
