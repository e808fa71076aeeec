/*
 * Relays Bluetooth manager events to registered IBluetoothEventListener receivers through
 * postCbEvent from CbBasicHelper. The class implements the listener interface itself, so the
 * manager can call one listener object and each registered listener is reached through it. Its
 * events are fewer than those BluetoothCallbackManager forwards: there are no GATT-level,
 * SPP-data, UUID or connection-parameter events. The static notify helpers call a single listener
 * directly and synchronously, bypassing postCbEvent.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

/**
 * 蓝牙管理器回调助手
 */
public class BtManagerCallbackHelper extends CbBasicHelper<IBluetoothEventListener> implements IBluetoothEventListener {

    /**
     * The Handler goes straight to CbBasicHelper; this class keeps no reference to it.
     */
    public BtManagerCallbackHelper(Handler handler) {
        super(handler);
    }

    /**
     * Every override builds a lambda that calls the same-named method on one listener with the
     * original arguments, then gives it to postCbEvent. Any new method added to
     * IBluetoothEventListener needs a matching override here.
     */
    @Override
    public void onDiscovery(BluetoothDevice device) {
        postCbEvent(listener -> listener.onDiscovery(device));
    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice bluetoothDevice) {
        postCbEvent(listener -> listener.onSwitchConnectedDevice(bluetoothDevice));
    }

    /**
     * This is the VoiceData overload; the byte[] overload further down is a separate method, and
     * Java chooses between them by the argument's static type.
     */
    @Override
    public void onDeviceVoiceData(BluetoothDevice device, VoiceData data) {
        postCbEvent(listener -> listener.onDeviceVoiceData(device, data));
    }

    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage message) {
        postCbEvent(listener -> listener.onDiscovery(device, message));
    }

    @Override
    public void onAdapterStatus(boolean bEnabled, boolean bHasConnectedDevice) {
        postCbEvent(listener -> listener.onAdapterStatus(bEnabled, bHasConnectedDevice));
    }

    @Override
    public void onHfpStatus(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onHfpStatus(device, status));
    }

    @Override
    public void onSppStatus(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onSppStatus(device, status));
    }

    @Override
    public void onA2dpStatus(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onA2dpStatus(device, status));
    }

    @Override
    public void onDiscoveryStatus(boolean bStart, boolean bScanBle) {
        postCbEvent( listener -> listener.onDiscoveryStatus(bStart, bScanBle));
    }

    @Override
    public void onShowDialog(BluetoothDevice device, BleScanMessage message) {
        postCbEvent(listener -> listener.onShowDialog(device, message));
    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
        postCbEvent(listener -> listener.onDeviceCommand(device, command));
    }

    @Override
    public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
        postCbEvent(listener -> listener.onDeviceResponse(device, command));
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onConnection(device, status));
    }

    /**
     * The byte[] payload is captured by reference. If delivery is deferred, receivers see the
     * array's contents at delivery time, not at call time.
     */
    @Override
    public void onDeviceData(BluetoothDevice device, byte[] data) {
        postCbEvent(listener -> listener.onDeviceData(device, data));
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
        postCbEvent(listener -> listener.onDeviceVoiceData(device, data));
    }

    @Override
    public void onBondStatus(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onBondStatus(device, status));
    }

    @Override
    public void onDeviceVadEnd(BluetoothDevice device) {
        postCbEvent(listener -> listener.onDeviceVadEnd(device));
    }

    @Override
    public void onError(BaseError error) {
        postCbEvent(listener -> listener.onError(error));
    }


    /**
     * These helpers bypass postCbEvent and the Handler. They invoke the one listener given, on the
     * calling thread, before returning. A null listener throws NullPointerException, because no
     * null check is made.
     */
    public static void notifyAdapterStatus(boolean bEnabled, boolean bHasConnectedDevice, IBluetoothEventListener eventListener){
        eventListener.onAdapterStatus(bEnabled, bHasConnectedDevice);
    }

    public static void notifyDiscovery(BluetoothDevice device, IBluetoothEventListener eventListener){
        eventListener.onDiscovery(device);
    }

    public static void notifyDiscoveryMessage(BluetoothDevice device, BleScanMessage discoveryMessage, IBluetoothEventListener eventListener){
        eventListener.onDiscovery(device, discoveryMessage);
    }

    public static void notifyHfpStatus(BluetoothDevice device, int status, IBluetoothEventListener eventListener){
        eventListener.onHfpStatus(device, status);
    }

    public static void notifyA2dpStatus(BluetoothDevice device, int status, IBluetoothEventListener eventListener){
        eventListener.onA2dpStatus(device, status);
    }

    public static void notifySppStatus(BluetoothDevice device, int status, IBluetoothEventListener eventListener){
        eventListener.onSppStatus(device, status);
    }

    /**
     * Same overload split as the instance methods: notifyVoiceData passes VoiceData, and
     * notifyDeviceVoiceData passes a byte[] to the other onDeviceVoiceData.
     */
    public static void notifyVoiceData(BluetoothDevice device, VoiceData data, IBluetoothEventListener eventListener){
        eventListener.onDeviceVoiceData(device, data);
    }

    public static void notifyDeviceData(BluetoothDevice device, byte[] data, IBluetoothEventListener eventListener){
        eventListener.onDeviceData(device, data);
    }

    public static void notifyDeviceVoiceData(BluetoothDevice device, byte[] data, IBluetoothEventListener eventListener){
        eventListener.onDeviceVoiceData(device, data);
    }

    public static void notifySwitchConnectedDevice(BluetoothDevice device, IBluetoothEventListener eventListener){
        eventListener.onSwitchConnectedDevice(device);
    }

    public static void notifyShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage, IBluetoothEventListener eventListener){
        eventListener.onShowDialog(device, bleScanMessage);
    }

    public static void notifyDeviceCommand(BluetoothDevice device, CommandBase command, IBluetoothEventListener eventListener){
        eventListener.onDeviceCommand(device, command);
    }

    /**
     * The command argument is named response here, but it is forwarded as the CommandBase argument
     * of onDeviceResponse with no change.
     */
    public static void notifyDeviceResponse(BluetoothDevice device, CommandBase response, IBluetoothEventListener eventListener){
        eventListener.onDeviceResponse(device, response);
    }

    public static void notifyConnection(BluetoothDevice device, int status, IBluetoothEventListener eventListener){
        eventListener.onConnection(device, status);
    }

    public static void notifyBondStatus(BluetoothDevice device, int status, IBluetoothEventListener eventListener){
        eventListener.onBondStatus(device, status);
    }

    public static void notifyDeviceVadEnd(BluetoothDevice device, IBluetoothEventListener eventListener){
        eventListener.onDeviceVadEnd(device);
    }

    /**
     * The error object is passed through as-is. Any interpretation of its contents is left to the
     * listener.
     */
    public static void notifyError(BaseError error, IBluetoothEventListener eventListener){
        eventListener.onError(error);
    }
}
