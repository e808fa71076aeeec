/*
 * Collects earbuds of the catalogue that two scans find into found, and pushes a copy of the whole
 * list to scanCallback whenever a device is added or its connection flag flips. The constructor
 * registers with RCSPController and DeviceManager; startScan clears the list, sets active, joins
 * DevicePopRegistry.controllers and starts both scans; ScanTask.stop clears active so later
 * results are ignored. Connection changes come from RCSP onConnection and from
 * DeviceManager.onSppConnection, and update reports only when a flag actually changes. The found
 * list is guarded by its own monitor, and scanCallback is always called outside it.
 */
package app.device.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.fenritec.audio.data.DeviceInfo;
import com.jieli.bluetooth.bean.BleScanMessage;
import com.fenritec.audio.data.DeviceListItem;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.yscoco.lib.util.LogUtil;

import java.util.ArrayList;

import app.core.DeviceManager;
import app.core.DevicePopRegistry;
import bean.DeviceState;
import device.DeviceProduct;
import scan.DeviceScanCallback;

/**
 * Scans for earbuds of the catalogue: an RCSP BLE scan (results through {@link #rcspCallback})
 * and the phone's discovery (results through DevicePopRegistry). Each found device, and each
 * change of its connection, reports the whole list to {@link #scanCallback}.
 */
public final class DevicePopController implements DeviceManager.ConnectionCallback {
    /**
     * Passed to the RCSP BLE scan only; the phone's discovery runs for as long as the adapter
     * keeps it going.
     */
    public static final long SCAN_TIME_MS = 15000L;
    /**
     * Results are taken only while active.
     */
    public boolean active;
    public DeviceScanCallback scanCallback;
    public final ScanTask scanTask = new ScanTask();
    /**
     * The devices of the current scan, at most one entry per address; emptied at each startScan.
     */
    public final ArrayList<DeviceInfo> found = new ArrayList<>();

    public final BTRcspEventCallback rcspCallback = new BTRcspEventCallback() {
        @Override
        public void onDiscovery(BluetoothDevice device, BleScanMessage message) {
            // The name comes from the BLE advertisement; with no message it is null, so an unknown
            // device cannot match the catalogue by name.
            onDeviceFound(device, message != null ? message.getName() : null);
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // Same status mapping as DeviceManager.eventCallback: 1 connected, 0 or 2
            // disconnected.
            if (status == 1) update(device.getAddress(), true);
            else if (status == 0 || status == 2) update(device.getAddress(), false);
        }
    };

    public DevicePopController() {
        RCSPController.getInstance().addBTRcspEventCallback(rcspCallback);
        // Registering here means DeviceManager's connection events reach onSppConnection, keeping
        // the rows' connected flags current.
        DeviceManager.DeviceManagerHolder.INSTANCE.addConnectionCallback(this);
    }

    public void startScan() {
        synchronized (found) {
            found.clear();
        }
        active = true;
        // The contains check keeps repeated startScan calls from adding this twice, which would
        // deliver each discovery result twice.
        if (!DevicePopRegistry.controllers.contains(this)) DevicePopRegistry.controllers.add(this);
        scanTask.start();
    }

    /**
     * A device the phone's discovery found.
     */
    public void onDeviceFound(BluetoothDevice device) {
        onDeviceFound(device, device.getName());
    }

    /**
     * A device a scan found, with the name it advertised; kept when it is earbuds of the catalogue.
     */
    public void onDeviceFound(BluetoothDevice device, String name) {
        if (!active) return;
        DeviceInfo known = DeviceManager.DeviceManagerHolder.INSTANCE.getDeviceInfo(device.getAddress());
        // A known device's stored product id wins over the advertised name, so renamed earbuds
        // still match the catalogue.
        DeviceProduct product = known != null ? DeviceProduct.fromId(known.getProductId())
                : DeviceProduct.fromName(name);
        if (product == null) return;
        // Stored so DeviceManager.nameOf can still resolve the product later when device.getName()
        // returns null.
        if (name != null) DeviceManager.DeviceManagerHolder.INSTANCE.advertisedNames.put(device.getAddress(), name);
        synchronized (found) {
            // A device already in the list returns here without a report, so repeated discovery
            // results send nothing new.
            for (DeviceInfo info : found) {
                if (info.getMac().equals(device.getAddress())) return;
            }
            DeviceInfo info = new DeviceInfo(device.getAddress(),
                    known != null ? known.getDeviceName() : name,
                    product.getProductId(), product.getImageResId());
            // Taken from DeviceManager's connectStates; false for an address never seen
            // connecting.
            info.setConnected(DeviceManager.DeviceManagerHolder.INSTANCE.connectStates
                    .getOrDefault(device.getAddress(), false));
            found.add(info);
        }
        LogUtil.info("DevicePopController", "found " + device.getAddress());
        report();
    }

    private void update(String mac, boolean connected) {
        boolean changed = false;
        synchronized (found) {
            for (DeviceInfo info : found) {
                // The flag is set only when it differs, so a repeated event with the same state
                // triggers no report.
                if (info.getMac().equals(mac) && info.isConnected() != connected) {
                    info.setConnected(connected);
                    changed = true;
                }
            }
        }
        if (changed) report();
    }

    private void report() {
        ArrayList<DeviceInfo> list;
        synchronized (found) {
            // The callback gets a copy, so later additions or flag changes do not alter the list
            // it was given.
            list = new ArrayList<>(found);
        }
        if (scanCallback != null) scanCallback.onDevicesFound(list);
    }

    @Override
    public void onDeviceList(ArrayList<DeviceListItem> list) {
    }

    @Override
    public void onSppConnection(DeviceState deviceState, int state) {
        update(deviceState.device.getAddress(), state == BluetoothProfile.STATE_CONNECTED);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceListChanged() {
    }

    /**
     * The scans, for SCAN_TIME_MS at most.
     */
    public final class ScanTask {
        public void start() {
            // The BLE scan starts even without an adapter; only the phone's discovery is skipped
            // then.
            RCSPController.getInstance().startBleScan(SCAN_TIME_MS);
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) return;
            // A discovery already running is cancelled first so a new full discovery begins.
            if (adapter.isDiscovering()) adapter.cancelDiscovery();
            adapter.startDiscovery();
        }

        public void stop() {
            // Cleared before the scans stop, so results that arrive while they wind down are
            // dropped.
            active = false;
            RCSPController.getInstance().stopScan();
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.isDiscovering()) adapter.cancelDiscovery();
        }
    }
}
