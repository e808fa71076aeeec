// Stand-in for the JieLi RCSP SDK: pairing events, as its callback helpers forward them.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;
import com.jieli.bluetooth.bean.base.BaseError;

public interface OnBtDevicePairListener {

    void onDeviceUuids(BluetoothDevice device, ParcelUuid[] uuids);

    void onBtDeviceBond(BluetoothDevice device, int status);

    void onPairError(BluetoothDevice device, BaseError error);

    void onAdapterStatus(boolean bEnabled, boolean bHandFree);
}
