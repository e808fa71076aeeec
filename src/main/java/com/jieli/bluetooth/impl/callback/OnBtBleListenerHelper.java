/*
 * Relays BLE and GATT events to OnBtBleListener objects. Each instance method packs its arguments
 * into an event object or a lambda and hands it to the inherited callbackEvent. The event later
 * calls one of the static notify methods, which invoke a single listener directly. Unlike the
 * other helpers, this class does not declare that it implements OnBtBleListener, so its methods
 * carry no @Override and it cannot be passed where an OnBtBleListener is expected. Several event
 * classes are shared with other helpers, so the kind argument of each constructor decides which
 * listener interface and method it reaches.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;

import java.util.UUID;

/**
 * BLE回调帮助类
 */
public class OnBtBleListenerHelper extends BaseCbManager<OnBtBleListener> {

    /**
     * Each static method takes the listener last and only calls the same-named method on it, so
     * event classes can reach the listener without holding the helper.
     */
    public static void notifyConnectionStateChange(BluetoothGatt gatt, int status, int newState, OnBtBleListener listener) {
        listener.onConnectionStateChange(gatt, status, newState);
    }

    public static void notifyServicesDiscovered(BluetoothGatt gatt, int status, OnBtBleListener listener) {
        listener.onServicesDiscovered(gatt, status);
    }

    public static void notifyCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, OnBtBleListener listener) {
        listener.onCharacteristicChanged(gatt, characteristic);
    }

    public static void notifyCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status, OnBtBleListener listener) {
        listener.onCharacteristicWrite(gatt, characteristic, status);
    }

    public static void notifyCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status, OnBtBleListener listener) {
        listener.onCharacteristicRead(gatt, characteristic, status);
    }

    public static void notifyReliableWriteCompleted(BluetoothGatt gatt, int status, OnBtBleListener listener) {
        listener.onReliableWriteCompleted(gatt, status);
    }

    public static void notifyBleConnection(BluetoothDevice device, int status, OnBtBleListener listener) {
        listener.onBleConnection(device, status);
    }

    public static void notifyBleDataNotify(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID, byte[] data, OnBtBleListener listener) {
        listener.onBleDataNotify(device, serviceUUID, characteristicUUID, data);
    }

    public static void notifyBleMtuChanged(BluetoothDevice device, int mtu, int status, OnBtBleListener listener) {
        listener.onBleMtuChanged(device, mtu, status);
    }

    public static void notifyBleBond(BluetoothDevice device, int status, OnBtBleListener listener) {
        listener.onBleBond(device, status);
    }

    public static void notifySwitchBleDevice(BluetoothDevice device, OnBtBleListener listener) {
        listener.onSwitchBleDevice(device);
    }

    public void onBleConnection(BluetoothDevice device, int status) {
        // BtCallbackDispatcher takes status first, then kind, then device. This method uses kind
        // 1, and onBleBond uses kind 0 of the same class.
        callbackEvent(new BtCallbackDispatcher(status, 1, device));
    }

    public void onBleDataNotify(final BluetoothDevice device, final UUID serviceUUID, final UUID characteristicUUID, final byte[] data) {
        callbackEvent(new BleDataNotifyEvent(device, serviceUUID, characteristicUUID, data));
    }

    public void onBleMtuChanged(BluetoothDevice device, int mtu, int status) {
        // mtu goes into the extra slot and status into value, matching the parameter order of
        // notifyBleMtuChanged under GattMtuEvent kind 1.
        callbackEvent(new GattMtuEvent(mtu, device, status, 1));
    }

    public void onBleBond(BluetoothDevice device, int status) {
        callbackEvent(new BtCallbackDispatcher(status, 0, device));
    }

    public void onSwitchBleDevice(final BluetoothDevice device) {
        // Kind 0 routes DeviceSwitchEvent to notifySwitchBleDevice rather than to the
        // manager-level switch or discovery paths.
        callbackEvent(new DeviceSwitchEvent(device, 0));
    }

    public void onConnectionUpdatedCallback(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {
        // Callbacks without a dedicated event class use a lambda that captures the arguments and
        // calls the listener directly.
        callbackEvent(listener -> listener.onConnectionUpdatedCallback(gatt, interval, latency, timeout, status));
    }

    public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
        callbackEvent(listener -> listener.onDescriptorWrite(gatt, descriptor, status));
    }

    public void onBleNotificationStatus(final BluetoothDevice device, final UUID serviceUUID, final UUID characteristicUUID, final boolean isEnabled) {
        callbackEvent(listener -> listener.onBleNotificationStatus(device, serviceUUID, characteristicUUID, isEnabled));
    }

    public void onBleWriteStatus(final BluetoothDevice device, final UUID serviceUUID, final UUID characteristicUUID, final byte[] data, final int status) {
        callbackEvent(listener -> listener.onBleWriteStatus(device, serviceUUID, characteristicUUID, data, status));
    }

    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // status is placed first and newState last. Kind 0 makes GattMtuEvent cast the target back
        // to BluetoothGatt before it calls notifyConnectionStateChange.
        callbackEvent(new GattMtuEvent(status, gatt, newState, 0));
    }

    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // This lambda calls the static notify method instead of the listener itself; both routes
        // end in listener.onServicesDiscovered.
        callbackEvent(listener -> notifyServicesDiscovered(gatt, status, listener));
    }

    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The RCSP manager also builds InfoCallbackDispatcher, with kind 1; kind 0 here pairs it
        // with the GATT and characteristic.
        callbackEvent(new InfoCallbackDispatcher(0, gatt, characteristic));
    }

    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Uses the GATT constructor of DeviceDataEvent, which fixes kind 0 and so reaches
        // notifyCharacteristicWrite.
        callbackEvent(new DeviceDataEvent(gatt, characteristic, status));
    }

    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Characteristic reads and reliable writes each have their own event class, so they carry
        // no kind.
        callbackEvent(new CharacteristicReadEvent(gatt, characteristic, status));
    }

    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        callbackEvent(new ReliableWriteEvent(gatt, status));
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // This route carries the GATT object straight to the listener. It is separate from
        // onBleMtuChanged, which carries a BluetoothDevice through GattMtuEvent.
        callbackEvent(listener -> listener.onMtuChanged(gatt, mtu, status));
    }
}
