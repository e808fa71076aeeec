// Stand-in for the JieLi RCSP SDK: the device check's link to the device; IRcspAuthOp sends the check's bytes.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

public class RcspAuth {
    public interface IRcspAuthOp {
        boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data);
    }
}
