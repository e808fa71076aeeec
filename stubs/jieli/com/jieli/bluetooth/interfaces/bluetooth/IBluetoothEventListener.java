// Stand-in for the JieLi RCSP SDK: the Bluetooth events the SDK core hands to its managers, as its callback helpers forward them.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

public interface IBluetoothEventListener {

    void onDiscovery(BluetoothDevice device);

    void onSwitchConnectedDevice(BluetoothDevice bluetoothDevice);

    void onDeviceVoiceData(BluetoothDevice device, VoiceData data);

    void onDiscovery(BluetoothDevice device, BleScanMessage message);

    void onAdapterStatus(boolean bEnabled, boolean bHasConnectedDevice);

    void onHfpStatus(BluetoothDevice device, int status);

    void onSppStatus(BluetoothDevice device, int status);

    void onA2dpStatus(BluetoothDevice device, int status);

    void onDiscoveryStatus(boolean bStart, boolean bScanBle);

    void onShowDialog(BluetoothDevice device, BleScanMessage message);

    void onDeviceCommand(BluetoothDevice device, CommandBase command);

    void onDeviceResponse(BluetoothDevice device, CommandBase command);

    void onConnection(BluetoothDevice device, int status);

    void onDeviceData(BluetoothDevice device, byte[] data);

    void onDeviceVoiceData(BluetoothDevice device, byte[] data);

    void onBondStatus(BluetoothDevice device, int status);

    void onDeviceVadEnd(BluetoothDevice device);

    void onError(BaseError error);
}
