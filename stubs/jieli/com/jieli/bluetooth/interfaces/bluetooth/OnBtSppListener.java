// Stand-in for the JieLi RCSP SDK: SPP link events, as its callback helpers forward them.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import java.util.UUID;

public interface OnBtSppListener {

    void onSppDataNotify(BluetoothDevice device, UUID uuid, byte[] data);

    void onSwitchSppDevice(BluetoothDevice device);

    void onSppConnection(BluetoothDevice device, int status);
}
