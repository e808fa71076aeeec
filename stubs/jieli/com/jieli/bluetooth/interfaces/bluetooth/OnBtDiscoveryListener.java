// Stand-in for the JieLi RCSP SDK: discovery (scan) events, as its callback helpers forward them.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.base.BaseError;

public interface OnBtDiscoveryListener {

    void onDiscoveryDevice(BluetoothDevice device, BleScanMessage bleScanMessage);

    void onDiscoveryStatusChange(boolean bEnable, boolean isDiscovery);

    void onDiscoveryError(BaseError error);

    void onShowProductDialog(BluetoothDevice bluetoothDevice, BleScanMessage bleScanMessage);
}
