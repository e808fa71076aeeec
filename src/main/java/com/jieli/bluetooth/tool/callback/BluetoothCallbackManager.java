/*
 * Fans Bluetooth events out to registered IBluetoothCallback receivers. The class implements the
 * same interface it dispatches, so the Bluetooth layer can hold one IBluetoothCallback reference
 * and call it as if it were a single listener. Each instance method wraps a call to the matching
 * interface method in a lambda and hands it to postCbEvent, inherited from CbBasicHelper, which
 * decides which callbacks the lambda is applied to and when. The static notify helpers are a
 * separate path: they call one given callback directly, on the caller's thread, and never go
 * through postCbEvent or the Handler.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.ParcelUuid;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;

import java.util.List;
import java.util.UUID;

/**
 * 事件回调管理
 */
public class BluetoothCallbackManager extends CbBasicHelper<IBluetoothCallback> implements IBluetoothCallback {

    /**
     * The Handler is passed to CbBasicHelper unchanged; the thread that delivered events run on
     * depends on how that class uses it, not on anything here.
     */
    public BluetoothCallbackManager(Handler handler) {
        super(handler);
    }

    /**
     * Each override follows the same shape: the lambda takes one callback and calls the same-named
     * method on it with this method's arguments, unchanged and in the same order. Adding an event
     * to IBluetoothCallback means adding one such override here, or the compiler rejects this
     * class.
     */
    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage discoveryMessage) {
        postCbEvent(callback -> callback.onDiscovery(device, discoveryMessage));
    }

    @Override
    public void onDiscovery(BluetoothDevice device) {
        postCbEvent(callback -> callback.onDiscovery(device));
    }

    /**
     * The deprecated byte[] overload is still forwarded. Java picks the overload by the argument's
     * static type, so a caller holding a byte[] lands here and a caller holding VoiceData lands in
     * the VoiceData overload below; the two never cross over.
     */
    @Override
    @Deprecated
    public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
        postCbEvent(callback -> callback.onDeviceVoiceData(device, data));
    }

    /**
     * The lambda captures the array reference, not a copy. If postCbEvent runs the lambda later,
     * receivers see whatever the array holds at that moment, so the sender should not reuse the
     * buffer after this call.
     */
    @Override
    public void onDeviceData(BluetoothDevice device, byte[] data) {
        postCbEvent(callback -> callback.onDeviceData(device, data));
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, VoiceData data) {
        postCbEvent(callback -> callback.onDeviceVoiceData(device, data));
    }

    @Override
    public void onAdapterStatus(boolean bEnabled, boolean bHasConnectedDevice) {
        postCbEvent(callback -> callback.onAdapterStatus(bEnabled, bHasConnectedDevice));
    }

    @Override
    public void onHfpStatus(BluetoothDevice device, int status) {
        postCbEvent(callback -> callback.onHfpStatus(device, status));
    }

    @Override
    public void onA2dpStatus(BluetoothDevice device, int status) {
        postCbEvent(callback -> callback.onA2dpStatus(device, status));
    }

    @Override
    public void onSppStatus(BluetoothDevice device, int status) {
        postCbEvent(callback -> callback.onSppStatus(device, status));
    }

    @Override
    public void onBleConnection(BluetoothDevice device, int status) {
        postCbEvent(callback -> callback.onBleConnection(device, status));
    }

    /**
     * The service list is handed on as the same List object, so every receiver shares it; a
     * receiver that modifies it changes what later receivers see.
     */
    @Override
    public void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> gattServices) {
        postCbEvent(callback -> callback.onBleServiceDiscovery(device, status, gattServices));
    }

    @Override
    public void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {
        postCbEvent(callback -> callback.onBleDataBlockChanged(device, block, status));
    }

    @Override
    public void onError(BaseError error) {
        postCbEvent(callback -> callback.onError(error));
    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
        postCbEvent(callback -> callback.onDeviceCommand(device, command));
    }

    @Override
    public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
        postCbEvent(callback -> callback.onDeviceResponse(device, command));
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        postCbEvent(callback -> callback.onConnection(device, status));
    }

    @Override
    public void onBrEdrConnection(BluetoothDevice device, int status) {
        postCbEvent(callback -> callback.onBrEdrConnection(device, status));
    }

    @Override
    public void onBtDeviceConnectStatus(BluetoothDevice device, int status) {
        postCbEvent(callback -> callback.onBtDeviceConnectStatus(device, status));
    }

    @Override
    public void onBondStatus(BluetoothDevice device, int status) {
        postCbEvent(callback -> callback.onBondStatus(device, status));
    }

    @Override
    public void onDeviceUuidsDiscovery(BluetoothDevice connectedDev, ParcelUuid[] uuids) {
        postCbEvent(callback -> callback.onDeviceUuidsDiscovery(connectedDev, uuids));
    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice bluetoothDevice) {
        postCbEvent(callback -> callback.onSwitchConnectedDevice(bluetoothDevice));
    }

    @Override
    public void onShowDialog(BluetoothDevice device, BleScanMessage message) {
        postCbEvent(callback -> callback.onShowDialog(device, message));
    }

    @Override
    public void onSppDataNotification(BluetoothDevice device, byte[] data) {
        postCbEvent(callback -> callback.onSppDataNotification(device, data));
    }

    @Override
    public void onDeviceVadEnd(BluetoothDevice device) {
        postCbEvent(callback -> callback.onDeviceVadEnd(device));
    }

    @Override
    public void onBleNotificationStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean enable) {
        postCbEvent(callback -> callback.onBleNotificationStatus(device, serviceUuid, characteristicUuid, enable));
    }

    /**
     * writeValue is shared by reference in the same way as other byte[] payloads. The separate
     * serviceUUid and uuid arguments let a receiver tell which characteristic the status belongs
     * to.
     */
    @Override
    public void onBleWriteStatus(BluetoothDevice device, UUID serviceUUid, UUID uuid, byte[] writeValue, int status) {
        postCbEvent(callback -> callback.onBleWriteStatus(device, serviceUUid, uuid, writeValue, status));
    }

    @Override
    public void onBleDataNotification(BluetoothDevice device, UUID serviceUUid, UUID uuid, byte[] value) {
        postCbEvent(callback -> callback.onBleDataNotification(device, serviceUUid, uuid, value));
    }

    @Override
    public void onDiscoveryStatus(boolean bStart, boolean bScanBle) {
        postCbEvent(callback -> callback.onDiscoveryStatus(bStart, bScanBle));
    }

    /**
     * Unlike the other events, this one carries the BluetoothGatt object rather than a
     * BluetoothDevice. Receivers that need the device must get it from the gatt object.
     */
    @Override
    public void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {
        postCbEvent(callback -> callback.onConnectionUpdated(gatt, interval, latency, timeout, status));
    }

    /**
     * These static helpers call the given callback immediately and synchronously, without
     * postCbEvent. A null callback throws NullPointerException at the call, because no null check
     * is made. Each helper takes the callback as its last parameter and otherwise keeps the
     * argument order of the interface method.
     */
    public static void notifyAdapterStatus(boolean bEnabled, boolean bHasConnectedDevice, IBluetoothCallback callback){
        callback.onAdapterStatus(bEnabled, bHasConnectedDevice);
    }

    public static void notifyDiscovery(BluetoothDevice device, IBluetoothCallback callback){
        callback.onDiscovery(device);
    }

    public static void notifyDiscoveryMessage(BluetoothDevice device, BleScanMessage discoveryMessage, IBluetoothCallback callback){
        callback.onDiscovery(device, discoveryMessage);
    }

    public static void notifyConnection(BluetoothDevice device, int status, IBluetoothCallback callback){
        callback.onConnection(device, status);
    }

    public static void notifyHfpStatus(BluetoothDevice device, int status, IBluetoothCallback callback){
        callback.onHfpStatus(device, status);
    }

    public static void notifyA2dpStatus(BluetoothDevice device, int status, IBluetoothCallback callback){
        callback.onA2dpStatus(device, status);
    }

    public static void notifySppStatus(BluetoothDevice device, int status, IBluetoothCallback callback){
        callback.onSppStatus(device, status);
    }

    /**
     * notifyVoiceData reaches the VoiceData overload and notifyDeviceVoiceData reaches the
     * deprecated byte[] overload. For example, passing a byte[] to notifyDeviceVoiceData always
     * calls onDeviceVoiceData(BluetoothDevice, byte[]).
     */
    public static void notifyVoiceData(BluetoothDevice device, VoiceData data, IBluetoothCallback callback){
        callback.onDeviceVoiceData(device, data);
    }

    public static void notifyDeviceVoiceData(BluetoothDevice device, byte[] data, IBluetoothCallback callback){
        callback.onDeviceVoiceData(device, data);
    }

    public static void notifyDeviceData(BluetoothDevice device, byte[] data, IBluetoothCallback callback){
        callback.onDeviceData(device, data);
    }

    public static void notifyDeviceCommand(BluetoothDevice device, CommandBase command, IBluetoothCallback callback){
        callback.onDeviceCommand(device, command);
    }

    public static void notifyDeviceResponse(BluetoothDevice device, CommandBase command, IBluetoothCallback callback){
        callback.onDeviceResponse(device, command);
    }

    /**
     * The parameter is named bleDevice but is an ordinary BluetoothDevice, forwarded unchanged to
     * onBleConnection.
     */
    public static void notifyBleConnection(BluetoothDevice bleDevice, int status, IBluetoothCallback callback){
        callback.onBleConnection(bleDevice, status);
    }

    public static void notifyBrEdrConnection(BluetoothDevice device, int status, IBluetoothCallback callback){
        callback.onBrEdrConnection(device, status);
    }

    public static void notifyBtDeviceConnectStatus(BluetoothDevice device, int status, IBluetoothCallback callback){
        callback.onBtDeviceConnectStatus(device, status);
    }

    public static void notifyBondStatus(BluetoothDevice device, int status, IBluetoothCallback callback){
        callback.onBondStatus(device, status);
    }

    public static void notifyDeviceVadEnd(BluetoothDevice device, IBluetoothCallback callback){
        callback.onDeviceVadEnd(device);
    }

    public static void notifyShowDialog(BluetoothDevice device, BleScanMessage message, IBluetoothCallback callback){
        callback.onShowDialog(device, message);
    }

    public static void notifyError(BaseError error, IBluetoothCallback callback){
        callback.onError(error);
    }

    public static void notifySwitchConnectedDevice(BluetoothDevice device, IBluetoothCallback callback){
        callback.onSwitchConnectedDevice(device);
    }

    public static void notifyDeviceUuidsDiscovery(BluetoothDevice device, ParcelUuid[] uuids, IBluetoothCallback callback){
        callback.onDeviceUuidsDiscovery(device, uuids);
    }

    /**
     * As in the instance method, the list of services is passed through by reference rather than
     * copied.
     */
    public static void notifyBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> gattServices, IBluetoothCallback callback){
        callback.onBleServiceDiscovery(device, status, gattServices);
    }

    public static void notifyBleNotificationStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean enable, IBluetoothCallback callback){
        callback.onBleNotificationStatus(device, serviceUuid, characteristicUuid, enable);
    }

    public static void notifySppDataNotification(BluetoothDevice device, byte[] data, IBluetoothCallback callback){
        callback.onSppDataNotification(device, data);
    }

    /**
     * This helper only forwards the two flags. Whether they mean that a scan started or stopped,
     * and whether it was a BLE scan, is left to the receiving callback.
     */
    public static void notifyDiscoveryStatus(boolean bStart, boolean bScanBle, IBluetoothCallback callback){
        callback.onDiscoveryStatus(bStart, bScanBle);
    }
}
