// Stand-in for the galvozo device SDK: the data link to one pair of earbuds. Here the far end is a simulated pair
// (sim.earbuds.SimBtLink); bytes both ways and the link state reach the delegates on the main thread.
package com.galvozo.devicemanager.models;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import sim.earbuds.SimBtLink;
import sim.earbuds.SimEarbuds;

public class ABDevice {
    public interface DataDelegate {
        void onReceiveData(byte[] data);

        void onWriteData(byte[] data);
    }

    public interface ConnectionStateCallback {
        void onReceiveAuthResult(ABDevice device, boolean success);

        void onConnected(BluetoothDevice device);

        void onDisconnected();
    }

    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DataDelegate dataDelegate;
    private ConnectionStateCallback connectionStateCallback;
    private SimBtLink link;

    public ABDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDataDelegate(DataDelegate dataDelegate) {
        this.dataDelegate = dataDelegate;
    }

    public void setConnectionStateCallback(ConnectionStateCallback connectionStateCallback) {
        this.connectionStateCallback = connectionStateCallback;
    }

    public synchronized boolean isConnected() {
        return link != null;
    }

    /** Opens the link: onReceiveAuthResult then onConnected, or onDisconnected when no earbuds answer. */
    public void connect() {
        handler.post(() -> {
            SimEarbuds earbuds = SimEarbuds.find(device.getAddress());
            if (earbuds == null || earbuds.chip != SimEarbuds.Chip.BT) {
                if (connectionStateCallback != null) connectionStateCallback.onDisconnected();
                return;
            }
            SimBtLink opened = new SimBtLink(earbuds, new SimBtLink.Peer() {
                @Override
                public void onData(byte[] data) {
                    handler.post(() -> {
                        if (isConnected() && dataDelegate != null) dataDelegate.onReceiveData(data);
                    });
                }

                @Override
                public void onClosed() {
                    handler.post(ABDevice.this::closed);
                }
            });
            synchronized (this) {
                if (link != null) return;
                link = opened;
            }
            opened.open();
            if (connectionStateCallback != null) {
                connectionStateCallback.onReceiveAuthResult(this, true);
                connectionStateCallback.onConnected(device);
            }
        });
    }

    public void disconnect() {
        SimBtLink closing;
        synchronized (this) {
            closing = link;
        }
        if (closing != null) closing.close();
    }

    private void closed() {
        synchronized (this) {
            if (link == null) return;
            link = null;
        }
        if (connectionStateCallback != null) connectionStateCallback.onDisconnected();
    }

    /** Sends bytes to the earbuds; false when the link is down. */
    public boolean writeData(byte[] data) {
        SimBtLink current;
        synchronized (this) {
            current = link;
        }
        if (current == null) return false;
        if (dataDelegate != null) dataDelegate.onWriteData(data);
        current.receive(data);
        return true;
    }
}
