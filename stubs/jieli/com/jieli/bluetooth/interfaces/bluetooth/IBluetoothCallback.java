// Stand-in for the JieLi RCSP SDK: the low-level Bluetooth and RCSP events of the SDK core, as its callback helpers forward them.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.ParcelUuid;
import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import java.util.List;
import java.util.UUID;

public interface IBluetoothCallback {

    void onDiscovery(BluetoothDevice device, BleScanMessage discoveryMessage);

    void onDiscovery(BluetoothDevice device);

    void onDeviceVoiceData(BluetoothDevice device, byte[] data);

    void onDeviceData(BluetoothDevice device, byte[] data);

    void onDeviceVoiceData(BluetoothDevice device, VoiceData data);

    void onAdapterStatus(boolean bEnabled, boolean bHasConnectedDevice);

    void onHfpStatus(BluetoothDevice device, int status);

    void onA2dpStatus(BluetoothDevice device, int status);

    void onSppStatus(BluetoothDevice device, int status);

    void onBleConnection(BluetoothDevice device, int status);

    void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> gattServices);

    void onBleDataBlockChanged(BluetoothDevice device, int block, int status);

    void onError(BaseError error);

    void onDeviceCommand(BluetoothDevice device, CommandBase command);

    void onDeviceResponse(BluetoothDevice device, CommandBase command);

    void onConnection(BluetoothDevice device, int status);

    void onBrEdrConnection(BluetoothDevice device, int status);

    void onBtDeviceConnectStatus(BluetoothDevice device, int status);

    void onBondStatus(BluetoothDevice device, int status);

    void onDeviceUuidsDiscovery(BluetoothDevice connectedDev, ParcelUuid[] uuids);

    void onSwitchConnectedDevice(BluetoothDevice bluetoothDevice);

    void onShowDialog(BluetoothDevice device, BleScanMessage message);

    void onSppDataNotification(BluetoothDevice device, byte[] data);

    void onDeviceVadEnd(BluetoothDevice device);

    void onBleNotificationStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean enable);

    void onBleWriteStatus(BluetoothDevice device, UUID serviceUUid, UUID uuid, byte[] writeValue, int status);

    void onBleDataNotification(BluetoothDevice device, UUID serviceUUid, UUID uuid, byte[] value);

    void onDiscoveryStatus(boolean bStart, boolean bScanBle);

    void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status);
}
