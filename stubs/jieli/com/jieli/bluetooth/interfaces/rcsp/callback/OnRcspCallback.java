// Stand-in for the JieLi RCSP SDK: RCSP protocol events (errors, commands and data from the device, link state,
// protocol start, switch of the device in use).
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

public interface OnRcspCallback {
    void onRcspError(BluetoothDevice device, BaseError error);

    void onRcspCommand(BluetoothDevice device, CommandBase command);

    void onRcspDataCmd(BluetoothDevice device, CommandBase command);

    void onConnectStateChange(BluetoothDevice device, int status);

    void onRcspInit(BluetoothDevice device, int status);

    void onSwitchConnectedDevice(BluetoothDevice device);
}
