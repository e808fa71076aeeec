package app.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.fenritec.audio.data.DeviceInfo;
import com.fenritec.audio.data.DeviceListItem;
import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.models.ABDevice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.yscoco.lib.util.BluetoothUtil;
import com.yscoco.lib.util.LogUtil;
import com.yscoco.lib.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import bean.DeviceState;
import device.DeviceProduct;
import model.ChipType;

/**
 * The device hub: the known earbuds and their connection states, the current device, the data
 * link and comm manager of each BT-chip device, and the fan-out of connection events to the
 * models. JL-chip devices are linked through RCSPController and report back through
 * {@link #eventCallback}; BT-chip devices through an ABDevice link per device.
 * <p>
 * App hooks it into DevicePopRegistry (the phone's Bluetooth events) and starts it as a thread,
 * which restores the saved device list.
 */
public final class DeviceManager implements Runnable, DevicePopRegistry.Listener {
    public static final String TAG = "DeviceManager";
    private static final String KEY_DEVICE_LIST = "device_list";

    public static final class DeviceManagerHolder {
        public static final DeviceManager INSTANCE = new DeviceManager();
    }

    /**
     * The known devices by address, in the order they were added.
     */
    public static final HashMap<String, DeviceInfo> devices = new LinkedHashMap<>();

    public static final List<ConnectionCallback> callbacks = new CopyOnWriteArrayList<>();
    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Address of the current device: the one last connected or picked.
     */
    public volatile String currentMac;
    public final Map<String, DeviceState> deviceStates = new ConcurrentHashMap<>();
    /**
     * Whether each address is connected.
     */
    public final Map<String, Boolean> connectStates = new ConcurrentHashMap<>();
    /**
     * Set when a device connects; the device screen shows the pop-up once for it and clears it.
     */
    public final Map<String, Boolean> autoPopMap = new ConcurrentHashMap<>();
    /**
     * The names devices advertised in scans, for devices whose Bluetooth name is not known yet.
     */
    public final Map<String, String> advertisedNames = new ConcurrentHashMap<>();

    /**
     * Connection events of the JL-chip devices from the RCSP SDK: status 1 connected, 0 and 2
     * disconnected or failed.
     */
    public final BTRcspEventCallback eventCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            LogUtil.info(TAG, "onConnection mac = " + device.getAddress() + " status = " + status);
            if (status == 1) {
                DeviceState state = stateOf(device, null);
                if (state != null) setConnectState(state, BluetoothProfile.STATE_CONNECTED);
            } else if (status == 0 || status == 2) {
                DeviceState state = DeviceManagerHolder.INSTANCE.deviceStates.get(device.getAddress());
                if (state != null) setConnectState(state, BluetoothProfile.STATE_DISCONNECTED);
            }
        }
    };

    /**
     * The same four events as Listener, for the models that list and connect devices.
     */
    public interface ConnectionCallback {
        void onDeviceList(ArrayList<DeviceListItem> list);

        /**
         * @param state BluetoothProfile.STATE_CONNECTED or STATE_DISCONNECTED
         */
        void onSppConnection(DeviceState deviceState, int state);

        void onDeviceInfoChanged(DeviceInfo deviceInfo);

        void onDeviceListChanged();
    }

    /**
     * Device events for the models that follow the device's settings.
     */
    public interface Listener {
        void onFindDevice(ArrayList<DeviceListItem> list);

        /**
         * @param state BluetoothProfile.STATE_CONNECTED or STATE_DISCONNECTED
         */
        void onDeviceStateChanged(DeviceState deviceState, int state);

        void onDeviceInfo(DeviceInfo deviceInfo);

        void onEvent();
    }

    /**
     * Restores the saved device list and reports it.
     */
    @Override
    public void run() {
        String json = SpUtil.getInstance().getString(KEY_DEVICE_LIST, "");
        if (json != null && !json.isEmpty()) {
            List<DeviceInfo> saved = new Gson().fromJson(json, new TypeToken<List<DeviceInfo>>() {
            }.getType());
            synchronized (devices) {
                for (DeviceInfo info : saved) {
                    info.setConnected(Boolean.TRUE.equals(connectStates.get(info.getMac())));
                    if (!devices.containsKey(info.getMac())) devices.put(info.getMac(), info);
                }
            }
        }
        LogUtil.info(TAG, "device list restored: " + devices.size());
        ArrayList<DeviceListItem> list = getDeviceList();
        for (ConnectionCallback callback : callbacks) callback.onDeviceList(list);
        for (Listener listener : listeners) listener.onFindDevice(list);
    }

    // region the phone's Bluetooth events (DevicePopRegistry)
    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        if (findDeviceProduct(device) == null) return;
        connect(device.getAddress());
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        DeviceState state = deviceStates.get(device.getAddress());
        if (state == null) return;
        if (state.link != null) {
            state.link.disconnect();
        } else if (state.state != BluetoothProfile.STATE_DISCONNECTED) {
            setConnectState(state, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    @Override
    public void onAdapterStateChanged(int state) {
        if (state != BluetoothAdapter.STATE_OFF) return;
        for (DeviceState deviceState : deviceStates.values()) onDeviceDisconnected(deviceState.device);
    }
    // endregion

    /**
     * Links the earbuds at this address: JL-chip ones through RCSP, BT-chip ones through their
     * own data link. The result arrives as onSppConnection / onDeviceStateChanged.
     *
     * @return false when the address is not a pair of earbuds the app knows
     */
    public boolean connect(String mac) {
        if (!BluetoothUtil.isBluetoothAddress(mac)) return false;
        BluetoothDevice device = BluetoothUtil.getBluetoothDevice(mac);
        if (device == null) return false;
        DeviceState state = stateOf(device, null);
        if (state == null) return false;
        synchronized (state) {
            // One link attempt at a time: the phone reports one connection through several events.
            if (state.state != BluetoothProfile.STATE_DISCONNECTED) return true;
            state.state = BluetoothProfile.STATE_CONNECTING;
        }
        LogUtil.info(TAG, "connect mac = " + mac + " product = " + state.product);
        if (state.product.getChipType() == ChipType.JL) {
            RCSPController.getInstance().connectDevice(device);
        } else {
            createCommManager(state);
            state.link.connect();
        }
        return true;
    }

    /**
     * The state of this device, made (with its DeviceInfo) the first time it is seen.
     *
     * @return null when the device is no product of the catalogue
     */
    private DeviceState stateOf(BluetoothDevice device, DeviceProduct product) {
        String mac = device.getAddress();
        DeviceState state = deviceStates.get(mac);
        if (state != null) return state;
        if (product == null) product = findDeviceProduct(device);
        if (product == null) return null;
        synchronized (devices) {
            if (!devices.containsKey(mac)) {
                devices.put(mac, new DeviceInfo(mac, nameOf(device), product.getProductId(),
                        product.getImageResId()));
                saveDevices();
            }
        }
        state = new DeviceState(device, product);
        DeviceState previous = deviceStates.putIfAbsent(mac, state);
        return previous != null ? previous : state;
    }

    private static DeviceProduct findDeviceProduct(BluetoothDevice device) {
        DeviceInfo info = devices.get(device.getAddress());
        if (info != null) return DeviceProduct.fromId(info.getProductId());
        return DeviceProduct.fromName(DeviceManagerHolder.INSTANCE.nameOf(device));
    }

    private String nameOf(BluetoothDevice device) {
        String name = device.getName();
        return name != null ? name : advertisedNames.get(device.getAddress());
    }

    /**
     * The comm manager of a BT-chip device with its data link: frames from the link go to the
     * manager (DeviceDataListener), link state to setConnectState (DeviceConnectionCallback).
     * Made once per device.
     */
    public DefaultDeviceCommManager createCommManager(DeviceState state) {
        synchronized (state) {
            if (state.commManager == null) {
                ABDevice link = new ABDevice(state.device);
                DefaultDeviceCommManager commManager = new DefaultDeviceCommManager(link);
                link.setDataDelegate(new DeviceDataListener(commManager));
                link.setConnectionStateCallback(new DeviceConnectionCallback(this, commManager, state, state.device));
                state.link = link;
                state.commManager = commManager;
            }
            return state.commManager;
        }
    }

    /**
     * @return the comm manager of the current device, or null when it is no BT-chip device
     */
    public DefaultDeviceCommManager getCommManager() {
        String mac = currentMac;
        DeviceState state = mac != null ? deviceStates.get(mac) : null;
        if (state == null || state.product.getChipType() != ChipType.BT) return null;
        return createCommManager(state);
    }

    /**
     * Records a device's new connect state and tells every model.
     *
     * @param connectState BluetoothProfile.STATE_CONNECTED (2) or STATE_DISCONNECTED (0)
     */
    public static void setConnectState(DeviceState state, int connectState) {
        DeviceManager manager = DeviceManagerHolder.INSTANCE;
        String mac = state.device.getAddress();
        // A removed device has already reported its disconnection.
        if (state.state == connectState && manager.deviceStates.get(mac) != state) return;
        state.state = connectState;
        boolean connected = connectState == BluetoothProfile.STATE_CONNECTED;
        manager.connectStates.put(mac, connected);
        DeviceInfo info = devices.get(mac);
        if (info != null) info.setConnected(connected);
        if (connected) {
            manager.currentMac = mac;
            manager.autoPopMap.put(mac, true);
        }
        LogUtil.info(TAG, "setConnectState mac = " + mac + " state = " + connectState);
        for (ConnectionCallback callback : callbacks) callback.onSppConnection(state, connectState);
        for (Listener listener : listeners) listener.onDeviceStateChanged(state, connectState);
        for (ConnectionCallback callback : callbacks) callback.onDeviceListChanged();
        for (Listener listener : listeners) listener.onEvent();
    }

    public boolean isConnected() {
        String mac = currentMac;
        return mac != null && Boolean.TRUE.equals(connectStates.get(mac));
    }

    /**
     * @return the product of the device at this address, or null
     */
    public static DeviceProduct getDevice(String mac) {
        if (mac == null) return null;
        DeviceState state = DeviceManagerHolder.INSTANCE.deviceStates.get(mac);
        if (state != null) return state.product;
        DeviceInfo info = devices.get(mac);
        return info != null ? DeviceProduct.fromId(info.getProductId()) : null;
    }

    public static DeviceState getDeviceState(String mac) {
        return mac != null ? DeviceManagerHolder.INSTANCE.deviceStates.get(mac) : null;
    }

    public DeviceInfo getDeviceInfo(String mac) {
        return mac != null ? devices.get(mac) : null;
    }

    public DeviceInfo getCurrentDeviceInfo() {
        return getDeviceInfo(currentMac);
    }

    /**
     * @return the known devices as list rows, with their connection state
     */
    public ArrayList<DeviceListItem> getDeviceList() {
        ArrayList<DeviceListItem> list = new ArrayList<>();
        synchronized (devices) {
            for (DeviceInfo info : devices.values()) list.add(new DeviceListItem(info));
        }
        return list;
    }

    /**
     * The known devices, as getDeviceList gives them.
     */
    public static ArrayList<DeviceListItem> getKnownDevices() {
        return DeviceManagerHolder.INSTANCE.getDeviceList();
    }

    /**
     * Keeps the current device among these devices: when it is gone, a connected one (or none)
     * becomes current.
     */
    public static void setCurrentDevice(List<DeviceListItem> list) {
        DeviceManager manager = DeviceManagerHolder.INSTANCE;
        String current = manager.currentMac;
        String next = null;
        for (DeviceListItem item : list) {
            if (item.getMac().equals(current)) return;
            if (next == null && item.isConnected()) next = item.getMac();
        }
        manager.currentMac = next;
    }

    public void saveDeviceName(String mac, String name) {
        DeviceInfo info = devices.get(mac);
        if (info == null) return;
        info.setDeviceName(name);
        saveDevices();
        for (ConnectionCallback callback : callbacks) callback.onDeviceInfoChanged(info);
        for (Listener listener : listeners) listener.onDeviceInfo(info);
    }

    /**
     * Forgets a device: its link is closed and it leaves the list.
     */
    public void removeDevice(String mac) {
        if (mac == null) return;
        DeviceState state = deviceStates.remove(mac);
        if (state != null) {
            if (state.link != null) state.link.disconnect();
            else RCSPController.getInstance().disconnectDevice(state.device);
            if (state.state == BluetoothProfile.STATE_CONNECTED) {
                setConnectState(state, BluetoothProfile.STATE_DISCONNECTED);
            }
        }
        synchronized (devices) {
            devices.remove(mac);
            saveDevices();
        }
        connectStates.remove(mac);
        autoPopMap.remove(mac);
        if (mac.equals(currentMac)) setCurrentDevice(getDeviceList());
        for (ConnectionCallback callback : callbacks) callback.onDeviceListChanged();
        for (Listener listener : listeners) listener.onEvent();
    }

    private void saveDevices() {
        ArrayList<DeviceInfo> list;
        synchronized (devices) {
            list = new ArrayList<>(devices.values());
        }
        SpUtil.getInstance().putString(KEY_DEVICE_LIST, new Gson().toJson(list));
    }

    public void addConnectionCallback(ConnectionCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public static void addListener(Listener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * Removes a ConnectionCallback or a Listener.
     */
    public static void unregisterCallback(Object callback) {
        callbacks.remove(callback);
        listeners.remove(callback);
    }
}
