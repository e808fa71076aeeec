// Stand-in for the JieLi RCSP SDK: the RCSP link to a device. Here the device is a simulated pair of earbuds
// (sim.earbuds); link events and the device's own changes go out through the given BTRcspEventCallbackManager.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallbackManager;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.tool.DeviceStatusManager;

import sim.earbuds.SimEarbuds;

public class RcspOpImpl {
    /** onConnection states. */
    public static final int CONNECTION_DISCONNECT = 0;
    public static final int CONNECTION_OK = 1;
    public static final int CONNECTION_FAILED = 2;
    public static final int CONNECTION_CONNECTING = 3;

    /** Sub code of an operation on a device that is not connected. */
    public static final int ERROR_DEVICE_NOT_CONNECTED = 4114;

    private final BTRcspEventCallbackManager events;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothDevice connectedDevice;
    private SimEarbuds earbuds;
    private final SimEarbuds.Listener deviceListener = (device, what) -> handler.post(() -> onDeviceChanged(device, what));

    public RcspOpImpl(BTRcspEventCallbackManager events) {
        this.events = events;
    }

    public synchronized BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    public synchronized boolean isDeviceConnected(BluetoothDevice device) {
        return device != null && connectedDevice != null && connectedDevice.getAddress().equals(device.getAddress());
    }

    /** The simulated earbuds behind a connected device, or null. */
    synchronized SimEarbuds earbuds(BluetoothDevice device) {
        return isDeviceConnected(device) ? earbuds : null;
    }

    static BluetoothDevice remoteDevice(String address) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /** Opens the RCSP link; the outcome arrives as onConnection (3 connecting, then 1 connected or 2 failed). */
    public void connect(BluetoothDevice device) {
        events.onConnection(device, CONNECTION_CONNECTING);
        handler.post(() -> {
            SimEarbuds found = SimEarbuds.find(device.getAddress());
            if (found == null || found.chip != SimEarbuds.Chip.JL) {
                events.onConnection(device, CONNECTION_FAILED);
                return;
            }
            BluetoothDevice previous;
            synchronized (this) {
                previous = connectedDevice;
            }
            if (previous != null && !previous.getAddress().equals(device.getAddress())) disconnect(previous);
            synchronized (this) {
                connectedDevice = device;
                earbuds = found;
            }
            found.setConnected(true);
            found.addListener(deviceListener);
            DeviceStatusManager.getInstance().updateDeviceInfo(device,
                    new DeviceInfo(found.getName(), found.getVersionName(), found.getFirmwareVersion()));
            DeviceAddrManager.getInstance().saveHistoryBluetoothDevice(device.getAddress());
            events.onConnection(device, CONNECTION_OK);
            events.onDeviceBroadcast(device, broadcast(found));
        });
    }

    /** Closes the link; listeners get onConnection(device, 0). */
    public void disconnect(BluetoothDevice device) {
        SimEarbuds closed;
        synchronized (this) {
            if (!isDeviceConnected(device)) return;
            closed = earbuds;
            connectedDevice = null;
            earbuds = null;
        }
        closed.removeListener(deviceListener);
        closed.setConnected(false);
        DeviceStatusManager.getInstance().clearDeviceStatus(device);
        events.onConnection(device, CONNECTION_DISCONNECT);
    }

    /**
     * Nothing is written in this stub: the result only reports whether data is non-null and the
     * device is connected, whereas the real SDK sends the bytes over the RCSP link to the device.
     */
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        return data != null && earbuds(device) != null;
    }

    /**
     * Sends a command; the device answers it with the same command carrying status 0.
     * A device that is not connected gives onErrCode. A custom command [state, state] sets the
     * earbuds' find state (ring or stop).
     */
    public void sendRcspCommand(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        // No bytes cross a link in this stub: the reply is built locally by setting status 0 on
        // the sent command object itself, where the real SDK transmits the command and hands the
        // callback the response the device sends back.
        handler.post(() -> {
            SimEarbuds target = earbuds(device);
            if (target != null && command instanceof CustomCmd && ((CustomCmd) command).getParam() != null
                    && ((CustomCmd) command).getParam().getData().length == 2) {
                target.setFindState(((CustomCmd) command).getParam().getData()[0]);
            }
            if (target == null) {
                if (callback != null) {
                    callback.onErrCode(device, new BaseError(ERROR_DEVICE_NOT_CONNECTED, "Device is not connected"));
                }
                return;
            }
            command.setStatus(0);
            if (callback != null) callback.onCommandResponse(device, command);
        });
    }

    static DevBroadcastMsg broadcast(SimEarbuds earbuds) {
        return new DevBroadcastMsg(earbuds.getBattery(0), earbuds.getBattery(1), earbuds.getBattery(2));
    }

    private void onDeviceChanged(SimEarbuds changed, int what) {
        BluetoothDevice device;
        synchronized (this) {
            if (changed != earbuds) return;
            device = connectedDevice;
        }
        switch (what) {
            case SimEarbuds.CHANGED_BATTERY:
                events.onDeviceBroadcast(device, broadcast(changed));
                break;
            case SimEarbuds.CHANGED_EQ:
                events.onEqChange(device, RCSPController.eqInfo(changed));
                break;
            case SimEarbuds.CHANGED_NAME:
            case SimEarbuds.CHANGED_FIRMWARE:
                DeviceStatusManager.getInstance().updateDeviceInfo(device,
                        new DeviceInfo(changed.getName(), changed.getVersionName(), changed.getFirmwareVersion()));
                break;
            case SimEarbuds.CHANGED_CONNECTION:
                if (!changed.isConnected()) disconnect(device);
                break;
            default:
                break;
        }
    }
}
