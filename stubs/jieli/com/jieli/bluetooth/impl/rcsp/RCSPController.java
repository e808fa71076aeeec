// Stand-in for the JieLi RCSP SDK: the controller the app drives JL earbuds through. Events reach listeners through
// the SDK's own fan-out, BTRcspEventCallbackManager; the device behind the link is a simulated pair (sim.earbuds).
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallbackManager;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import sim.earbuds.SimEarbuds;

public class RCSPController {
    /** Band centres (Hz) of the device's 10-band EQ. */
    public static final int[] EQ_FREQS = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
    /** Longest device name, in UTF-8 bytes. */
    public static final int MAX_NAME_BYTES = 32;
    public static final int ERROR_BAD_PARAM = 4097;

    private static RCSPController instance;
    private static boolean init;

    private final BTRcspEventCallbackManager callbackManager = new BTRcspEventCallbackManager();
    private final RcspOpImpl rcspOp = new RcspOpImpl(callbackManager);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scanning;

    private RCSPController() {
    }

    public static synchronized void init(Context context, BluetoothOption option) {
        init = true;
    }

    public static synchronized boolean isInit() {
        return init;
    }

    public static synchronized RCSPController getInstance() {
        if (instance == null) instance = new RCSPController();
        return instance;
    }

    public RcspOpImpl getRcspOp() {
        return rcspOp;
    }

    public boolean addBTRcspEventCallback(BTRcspEventCallback callback) {
        return callbackManager.addBTRcspEventCallback(callback);
    }

    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        callbackManager.removeBTRcspEventCallback(callback);
    }

    /** The device the controller works with: the connected one, or null. */
    public BluetoothDevice getUsingDevice() {
        return rcspOp.getConnectedDevice();
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return rcspOp.isDeviceConnected(device);
    }

    // ---- scan and link ----

    /**
     * Scans for timeoutMs: onDiscoveryStatus(true, ...), one onDiscovery per device in range, then
     * onDiscoveryStatus(false, ...) when the time is up or stopScan is called.
     */
    public void startBleScan(long timeoutMs) {
        synchronized (this) {
            if (scanning) return;
            scanning = true;
        }
        callbackManager.onDiscoveryStatus(true, getUsingDevice() != null);
        handler.post(() -> {
            for (SimEarbuds earbuds : SimEarbuds.all()) {
                if (!isScanning()) return;
                if (earbuds.isConnected()) continue;
                BluetoothDevice device = RcspOpImpl.remoteDevice(earbuds.address);
                callbackManager.onDiscovery(device, new BleScanMessage(earbuds.getName(), -55));
            }
        });
        handler.postDelayed(this::stopScan, timeoutMs);
    }

    public synchronized boolean isScanning() {
        return scanning;
    }

    public void stopScan() {
        synchronized (this) {
            if (!scanning) return;
            scanning = false;
        }
        callbackManager.onDiscoveryStatus(false, getUsingDevice() != null);
    }

    public void connectDevice(BluetoothDevice device) {
        rcspOp.connect(device);
    }

    public void disconnectDevice(BluetoothDevice device) {
        rcspOp.disconnect(device);
    }

    // ---- device settings ----

    static EqInfo eqInfo(SimEarbuds earbuds) {
        EqInfo info = new EqInfo();
        info.setMode(earbuds.getEqMode());
        info.setFreqs(EQ_FREQS.clone());
        info.setValue(earbuds.getEqGains());
        return info;
    }

    private <T> void reply(BluetoothDevice device, OnRcspActionCallback<T> callback, T value, BaseError error) {
        if (callback == null) return;
        handler.post(() -> {
            if (error != null) callback.onError(device, error);
            else callback.onSuccess(device, value);
        });
    }

    private static BaseError notConnected() {
        return new BaseError(RcspOpImpl.ERROR_DEVICE_NOT_CONNECTED, "Device is not connected");
    }

    /** Reads the EQ: the callback gets it, and listeners get onEqChange. */
    public void getEqInfo(BluetoothDevice device, OnRcspActionCallback<EqInfo> callback) {
        SimEarbuds earbuds = rcspOp.earbuds(device);
        if (earbuds == null) {
            reply(device, callback, null, notConnected());
            return;
        }
        EqInfo info = eqInfo(earbuds);
        reply(device, callback, info, null);
        handler.post(() -> callbackManager.onEqChange(device, info));
    }

    /** Sets the EQ (mode 6 with the gains in value); listeners then get onEqChange. */
    public void configEqInfo(BluetoothDevice device, EqInfo info, OnRcspActionCallback<Boolean> callback) {
        SimEarbuds earbuds = rcspOp.earbuds(device);
        if (earbuds == null) {
            reply(device, callback, null, notConnected());
            return;
        }
        if (info == null || !earbuds.setEq(info.getMode(), info.getValue())) {
            reply(device, callback, null, new BaseError(ERROR_BAD_PARAM, "Bad EQ parameter"));
            return;
        }
        reply(device, callback, true, null);
    }

    /** Renames the device (at most 32 bytes of UTF-8). */
    public void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<Boolean> callback) {
        SimEarbuds earbuds = rcspOp.earbuds(device);
        if (earbuds == null) {
            reply(device, callback, null, notConnected());
            return;
        }
        if (name == null || name.isEmpty() || name.getBytes(StandardCharsets.UTF_8).length > MAX_NAME_BYTES) {
            reply(device, callback, null, new BaseError(ERROR_BAD_PARAM, "Bad device name"));
            return;
        }
        earbuds.setName(name);
        reply(device, callback, true, null);
    }

    /** Restarts the device: the callback gets success, then the link drops (onConnection 0). */
    public void rebootDevice(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        if (rcspOp.earbuds(device) == null) {
            reply(device, callback, null, notConnected());
            return;
        }
        reply(device, callback, true, null);
        handler.post(() -> rcspOp.disconnect(device));
    }

    /** Answers with what the connected device holds (or does), or with an error when it is not connected. */
    private <T> void query(BluetoothDevice device, OnRcspActionCallback<T> callback, Function<SimEarbuds, T> read) {
        SimEarbuds earbuds = rcspOp.earbuds(device);
        if (earbuds == null) reply(device, callback, null, notConnected());
        else reply(device, callback, read.apply(earbuds), null);
    }

    /** Reads the battery levels, as the device broadcasts them. */
    public void getDevicePower(BluetoothDevice device, OnRcspActionCallback<DevBroadcastMsg> callback) {
        query(device, callback, RcspOpImpl::broadcast);
    }

    /** Reads the work mode: 0 normal, 1 game, 2 cinema. */
    public void getWorkMode(BluetoothDevice device, OnRcspActionCallback<Integer> callback) {
        query(device, callback, SimEarbuds::getWorkMode);
    }

    /** Sets the work mode; the callback gets false for a mode the device does not have. */
    public void setWorkMode(BluetoothDevice device, int mode, OnRcspActionCallback<Boolean> callback) {
        query(device, callback, earbuds -> earbuds.setWorkMode(mode));
    }

    /** Reads whether the device plays its own music (MP3) instead of Bluetooth audio. */
    public void getMp3Mode(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        query(device, callback, SimEarbuds::isMp3Mode);
    }

    /** Switches between the device's own music (MP3) and Bluetooth audio. */
    public void setMp3Mode(BluetoothDevice device, boolean mp3, OnRcspActionCallback<Boolean> callback) {
        query(device, callback, earbuds -> {
            earbuds.setMp3Mode(mp3);
            return true;
        });
    }

    /** Answers a command the device sent; false when the device is not connected. */
    public boolean sendRcspResponse(BluetoothDevice device, CommandBase response) {
        return response != null && rcspOp.earbuds(device) != null;
    }
}
