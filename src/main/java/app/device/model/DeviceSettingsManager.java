/*
 * Connects the earbuds' RCSP controller and the app's DeviceManager to the device screen's
 * dispatchers. The constructor registers two callbacks at once. rcspCallback turns connection
 * events and battery broadcasts of the current device into connect-state and battery dispatches,
 * and deviceCallback forwards a renamed current device's name. Each request and set method acts on
 * the controller's using device and does nothing when there is none. Replies pass through reply(),
 * and each set reads its value back so the dispatcher shows what the earbuds report. Every
 * dispatch is skipped while its dispatcher field is null, so the fields can be filled after
 * construction.
 */
package app.device.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import app.core.DeviceManager;
import app.core.VolumeMonitor;
import app.viewmodel.EffectValueDispatcher;
import app.viewmodel.SettingsValueDispatcher;

import bean.DeviceState;

import com.fenritec.audio.data.BatteryInfo;
import com.fenritec.audio.data.DeviceInfo;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.yscoco.lib.util.ContextUtil;
import com.yscoco.lib.util.LogUtil;

import contract.DeviceView;
import device.DeviceProduct;
import constant.BatteryType;
import model.AudioFormat;
import model.WorkMode;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The device screen's controller for JL chips, over the RCSP controller: connection state, name, battery, work mode
 * and audio source of the current earbuds.
 */
public final class DeviceSettingsManager implements DeviceBtModel {
    private static final String TAG = "DeviceSettingsManager";

    public DeviceView view;
    /**
     * The controller is a shared instance. Every request below goes to its using device, while the
     * callbacks filter by DeviceManager's currentMac instead.
     */
    public final RCSPController rcspController = RCSPController.getInstance();
    /**
     * The dispatchers are filled from outside. Each stays null until set, and its events are
     * dropped until then.
     */
    public SettingsValueDispatcher connectStateListener;
    public SettingsValueDispatcher nameStateListener;
    public SettingsValueDispatcher batteryStateListener;
    public EffectValueDispatcher workModeStateListener;
    public EffectValueDispatcher audioFormatStateListener;

    /** Watches the phone's volume while the screen lives; nothing on it reacts yet. */
    public final VolumeMonitor configWatcher = new VolumeMonitor(ContextUtil.getAppContext());

    public final BTRcspEventCallback rcspCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            // Events for any other device are ignored, and a null device never matches. A status
            // other than 0, 1 or 2 dispatches nothing.
            if (isCurrent(device)) {
                // RCSP status 1 is connected, 0 and 2 disconnected or failed.
                if (status == 1) notifyConnectState(true);
                else if (status == 0 || status == 2) notifyConnectState(false);
            }
        }

        @Override
        public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg) {
            super.onDeviceBroadcast(device, msg);
            if (!isCurrent(device) || batteryStateListener == null) return;
            // A fresh BatteryInfo is built for each broadcast, holding the left, right and case
            // levels as the message gives them.
            BatteryInfo batteryInfo = new BatteryInfo();
            batteryInfo.setLeftBattery(msg.getLeftDeviceQuantity());
            batteryInfo.setRightBattery(msg.getRightDeviceQuantity());
            batteryInfo.setCaseBattery(msg.getChargingBinQuantity());
            // The lookup by MAC may find no product, and then the three levels go out as read.
            DeviceProduct product = DeviceManager.getDevice(device.getAddress());
            // Single-battery products report their one level on the left side.
            if (product != null && product.getBatteryType() == BatteryType.SINGLE) {
                // The case field is overwritten so that the single level lands there; the left
                // field keeps the same value.
                batteryInfo.setCaseBattery(msg.getLeftDeviceQuantity());
            }
            batteryStateListener.dispatch(batteryInfo);
        }
    };

    public final DeviceManager.ConnectionCallback deviceCallback = new DeviceManager.ConnectionCallback() {
        @Override
        public void onDeviceList(ArrayList list) {
        }

        @Override
        public void onSppConnection(DeviceState deviceState, int status) {
        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            // Only a change to the device that DeviceManager reports as current reaches the name
            // dispatcher. The MACs are compared exactly, letter case included.
            DeviceInfo current = DeviceManager.DeviceManagerHolder.INSTANCE.getCurrentDeviceInfo();
            if (current != null && deviceInfo != null && current.getMac().equals(deviceInfo.getMac())
                    && nameStateListener != null) {
                nameStateListener.dispatch(deviceInfo.getDeviceName());
            }
        }

        @Override
        public void onDeviceListChanged() {
        }
    };

    /**
     * Both callbacks are live from construction, before attachView runs or any dispatcher is set,
     * so events that arrive earlier are dropped by the null checks.
     */
    public DeviceSettingsManager() {
        rcspController.addBTRcspEventCallback(rcspCallback);
        DeviceManager.DeviceManagerHolder.INSTANCE.addConnectionCallback(deviceCallback);
    }

    private static boolean isCurrent(BluetoothDevice device) {
        // currentMac is read at each call, so the filter follows whichever device DeviceManager
        // makes current.
        String mac = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac;
        return device != null && device.getAddress().equals(mac);
    }

    @Override
    public void attachView(DeviceView view) {
        this.view = view;
    }

    @Override
    public void refreshConnectState() {
        // This reports DeviceManager's own connected flag, so a screen that opens on an already
        // connected device gets a state without waiting for a new RCSP event.
        notifyConnectState(DeviceManager.DeviceManagerHolder.INSTANCE.isConnected());
    }

    /** An RCSP reply that hands its value on; an error is only logged. */
    private static <T> OnRcspActionCallback<T> reply(Consumer<T> action) {
        // A new callback is made for each request. On error the action never runs, so the
        // dispatcher keeps its last value.
        return new OnRcspActionCallback<T>() {
            @Override
            public void onSuccess(BluetoothDevice device, T value) {
                action.accept(value);
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                LogUtil.info(TAG, "RCSP error " + error);
            }
        };
    }

    @Override
    public void setWorkMode(WorkMode workMode) {
        // For example, a WorkMode of value 2 goes out as 1. On success requestWorkMode reads the
        // mode back, and on error the switch keeps its last state.
        BluetoothDevice device = rcspController.getUsingDevice();
        // The earbuds take one less than WorkMode's value; the switch then shows the mode read back.
        if (device != null) rcspController.setWorkMode(device, workMode.getValue() - 1, reply(ok -> requestWorkMode()));
    }

    @Override
    public void requestDevicePower() {
        BluetoothDevice device = rcspController.getUsingDevice();
        // The power reply goes through the same broadcast handler, so a polled reading gets the
        // same current-device filter, null check and single-battery rule as a pushed one.
        if (device != null) rcspController.getDevicePower(device, reply(msg -> rcspCallback.onDeviceBroadcast(device, msg)));
    }

    @Override
    public void notifyDeviceName() {
        // The name comes from what DeviceManager keeps, not from the earbuds. Nothing is
        // dispatched when no device is current.
        DeviceInfo device = DeviceManager.DeviceManagerHolder.INSTANCE.getCurrentDeviceInfo();
        if (device != null && nameStateListener != null) {
            nameStateListener.dispatch(device.getDeviceName());
        }
    }

    @Override
    public void requestMp3Mode() {
        BluetoothDevice device = rcspController.getUsingDevice();
        if (device == null) return;
        rcspController.getMp3Mode(device, reply(mp3 -> {
            // A true reply maps to MP3 and a false one to BLUETOOTH.
            if (audioFormatStateListener != null) audioFormatStateListener.dispatch(mp3 ? AudioFormat.MP3 : AudioFormat.BLUETOOTH);
        }));
    }

    @Override
    public void setMp3Mode(AudioFormat mode) {
        BluetoothDevice device = rcspController.getUsingDevice();
        // Any format other than MP3 is sent as false. After success the format is read back
        // through requestMp3Mode.
        if (device != null) rcspController.setMp3Mode(device, mode == AudioFormat.MP3, reply(ok -> requestMp3Mode()));
    }

    @Override
    public void requestWorkMode() {
        BluetoothDevice device = rcspController.getUsingDevice();
        if (device == null) return;
        // For example, a reply of 1 dispatches WorkMode.values()[1], the constant whose value is
        // 2.
        rcspController.getWorkMode(device, reply(mode -> {
            // The earbuds' 0, 1 and 2 are WorkMode's values less one.
            if (workModeStateListener != null) workModeStateListener.dispatch(WorkMode.values()[mode]);
        }));
    }

    /**
     * Other code can call this to push a state directly. It logs only when a dispatcher is there
     * to receive the state.
     */
    public void notifyConnectState(boolean connected) {
        if (connectStateListener == null) return;
        LogUtil.info(TAG, "notifyConnectState " + connected);
        connectStateListener.dispatch(connected);
    }
}
