/*
 * Tracks one outstanding connect request and forwards device-list changes. connect stores the
 * target address and a ResultCallback. The answer then comes from whichever event first arrives
 * for that address: an SPP event from DeviceManager or an RCSP event from the controller. Each
 * answer clears pendingRequest, so the stored callback hears at most once. Device-list,
 * device-info and list-change events hand the current list to the callback field.
 */
package app.device.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import androidx.fragment.app.u0_2;

import app.core.DeviceManager;

import bean.DeviceState;

import com.fenritec.audio.data.DeviceInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.yscoco.lib.util.BluetoothUtil;


import java.util.ArrayList;

/**
 * 设备连接监听
 *
 */
public final class DeviceConnectionListener extends BTRcspEventCallback implements DeviceManager.ConnectionCallback {

    public final RCSPController rcspController = RCSPController.getInstance();

    public u0_2 callback;

    /**
     * Only one request is tracked, and a new connect replaces both the address and the callback.
     */
    public ResultCallback pendingRequest;
    public String deviceAddress = "";

    /**
     * Subscribes to both event sources, since either may report the connection first.
     */
    public DeviceConnectionListener() {
        rcspController.addBTRcspEventCallback(this);
        DeviceManager.DeviceManagerHolder.INSTANCE.addConnectionCallback(this);
    }

    /**
     * Connects the earbuds at this address; the callback hears once whether they connected.
     */
    public void connect(String mac, ResultCallback callback) {
        DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;
        // A MAC already marked connected in connectStates succeeds at once, without touching
        // pendingRequest.
        if (mac != null && manager.connectStates.getOrDefault(mac, false)) {
            callback.onSuccess();
            return;
        }
        deviceAddress = mac;
        pendingRequest = callback;
        // A refused connect fails immediately and clears the stored callback, so no later event
        // can answer it again.
        if (!manager.connect(mac)) {
            pendingRequest = null;
            callback.onFail();
        }
    }

    @Override
    public void onDeviceList(ArrayList list) {
        if (callback != null)
            callback.b(list);
    }

    @Override
    public void onSppConnection(DeviceState deviceState, int state) {
        // This local variable shadows the field; the matches below compare against the field,
        // which holds the requested address.
        String deviceAddress = deviceState.device.getAddress();
        BluetoothDevice bluetoothDevice = BluetoothUtil.getBluetoothDevice(deviceAddress);
        if (state == BluetoothProfile.STATE_CONNECTED) {
            DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;
            // currentMac changes only for a well-formed address, whichever device connected.
            if (BluetoothUtil.isBluetoothAddress(deviceAddress)) {
                manager.currentMac = deviceAddress;
            }
            if (bluetoothDevice != null && bluetoothDevice.getAddress().equals(this.deviceAddress)) {
                if (pendingRequest != null) pendingRequest.onSuccess();
                pendingRequest = null;
            }
        } else if (state == BluetoothProfile.STATE_DISCONNECTED){
            if (bluetoothDevice != null && bluetoothDevice.getAddress().equals(this.deviceAddress)) {
                if (pendingRequest != null) pendingRequest.onFail();
                pendingRequest = null;
            }
        }
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        if (callback != null)
            callback.b(DeviceManager.DeviceManagerHolder.INSTANCE.getDeviceList());
    }

    @Override
    public void onDeviceListChanged() {
        if (callback != null)
            callback.b(DeviceManager.DeviceManagerHolder.INSTANCE.getDeviceList());
    }

    @Override
    public void onConnection(BluetoothDevice device, int state) {
        super.onConnection(device, state);
        // states 1 and 4 complete the pending request, states 0 and 2 fail it
        switch (state) {
            case 1, 4 -> {
                if (device.getAddress().equals(deviceAddress)) {
                    if (pendingRequest != null) pendingRequest.onSuccess();
                    pendingRequest = null;
                }
            }
            case 0, 2 -> {
                if (device.getAddress().equals(this.deviceAddress)) {
                    if (pendingRequest != null) pendingRequest.onFail();
                    pendingRequest = null;
                }
            }
            default -> {
            }
        }
        // State 1 also makes this device current when its address is well-formed.
        switch (state) {
            case 1 -> {
                DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;
                String address = device.getAddress();
                if (BluetoothUtil.isBluetoothAddress(address)) {
                    manager.currentMac = address;
                }
                // comparison result is not used
                device.getAddress().equals(manager.currentMac);
            }
            case 0, 2 -> device.getAddress().equals(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac);
        }
    }
}
