// Stand-in for the JieLi RCSP SDK: the TWS (pair) events, as its callback helpers forward them.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

public interface ITwsEventListener {

    void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg);

    void onDeviceRequestOp(BluetoothDevice device, int op);

    void onDeviceSettingsInfo(BluetoothDevice device, int settings, ADVInfoResponse response);

    void onTwsStatusChange(BluetoothDevice device, boolean connected);
}
