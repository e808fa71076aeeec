// Stand-in for the JieLi RCSP SDK: turns a device reply into an operation's result. hasResult gives 0 when the reply
// carries a result, otherwise an error sub code.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

public interface IResponseParser<T> {
    int hasResult(BluetoothDevice device, CommandBase command);

    T obtainResult(BluetoothDevice device, CommandBase command);
}
