/*
 * Turns the phone's Bluetooth broadcasts and the A2DP and headset profile proxies into calls on
 * three static lists. The receiver reads the action and the device from each intent; every
 * connection-type action funnels into notifyConnection, which forwards only STATE_CONNECTED and
 * STATE_DISCONNECTED to listeners, while ACTION_FOUND goes to both callbacks and controllers. The
 * two ProfileListener instances keep the bound proxy in a2dp or headset and replay the devices
 * already connected through it, so connections made before the receiver was registered still reach
 * the listeners. The lists are copy-on-write, so they can be changed while a dispatch loop runs
 * over them.
 */
package app.core;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yscoco.lib.util.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.model.DevicePopController;

/**
 * The phone's own Bluetooth events, as App registers them: the receiver (adapter state, ACL,
 * A2DP and headset connections, discovery results) and the A2DP and headset profile proxies.
 * Connections go to {@link #listeners} (DeviceManager), discovered devices to {@link #callbacks}
 * (pop-up scan tasks) and {@link #controllers} (scan controllers).
 */
public final class DevicePopRegistry {
    private static final String TAG = "DevicePopRegistry";

    public static final class DevicePopRegistryHolder {
        public static final DevicePopRegistry registry = new DevicePopRegistry();
    }

    /**
     * Told when a Bluetooth device connects to or disconnects from the phone.
     */
    public interface Listener {
        void onDeviceConnected(BluetoothDevice device);

        void onDeviceDisconnected(BluetoothDevice device);

        /**
         * @param state BluetoothAdapter.STATE_ON, STATE_OFF …
         */
        void onAdapterStateChanged(int state);
    }

    /**
     * Told of each device a discovery finds.
     */
    public interface Callback {
        void onDeviceFound(BluetoothDevice device);
    }

    /**
     * Each dispatch loop walks a snapshot of the list, so adding or removing a listener inside a
     * callback does not disturb the loop in progress.
     */
    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public static final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    public static final List<DevicePopController> controllers = new CopyOnWriteArrayList<>();

    public BluetoothA2dp a2dp;
    public BluetoothHeadset headset;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            // Read before the switch for every action; ACTION_STATE_CHANGED carries no device, so
            // it is null there and only the device cases use it.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // BluetoothAdapter.ERROR is passed on unchanged when the extra is absent;
                    // DeviceManager acts only on STATE_OFF.
                    int adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    for (Listener listener : listeners) listener.onAdapterStateChanged(adapterState);
                    break;
                // One earbud connection can arrive here as ACL, adapter, A2DP and headset events,
                // so listeners may hear onDeviceConnected several times for the same device;
                // DeviceManager.connect returns early when the device is not disconnected.
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    notifyConnection(device, BluetoothProfile.STATE_CONNECTED);
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    notifyConnection(device, BluetoothProfile.STATE_DISCONNECTED);
                    break;
                case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                    // The default -1 matches neither state, so a missing extra is dropped in
                    // notifyConnection, as are CONNECTING and DISCONNECTING.
                    notifyConnection(device, intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1));
                    break;
                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    notifyConnection(device, intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1));
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    if (device == null) return;
                    for (Callback callback : callbacks) callback.onDeviceFound(device);
                    for (DevicePopController controller : controllers) controller.onDeviceFound(device);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Two separate instances; each stores its proxy by the profile argument it receives, not by
     * which field it sits in.
     */
    public final BluetoothProfile.ServiceListener a2dpListener = new ProfileListener();
    public final BluetoothProfile.ServiceListener headsetListener = new ProfileListener();

    /**
     * Static so both the receiver and the inner ProfileListener can call it; a null device, or any
     * state other than connected or disconnected, reaches no listener.
     */
    private static void notifyConnection(BluetoothDevice device, int state) {
        if (device == null) return;
        LogUtil.info(TAG, "mac = " + device.getAddress() + " state = " + state);
        if (state == BluetoothProfile.STATE_CONNECTED) {
            for (Listener listener : listeners) listener.onDeviceConnected(device);
        } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
            for (Listener listener : listeners) listener.onDeviceDisconnected(device);
        }
    }

    /**
     * Keeps the profile proxy and reports the devices already connected through it.
     */
    private final class ProfileListener implements BluetoothProfile.ServiceListener {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) a2dp = (BluetoothA2dp) proxy;
            else if (profile == BluetoothProfile.HEADSET) headset = (BluetoothHeadset) proxy;
            // Each device already connected through the proxy is reported as a fresh connection,
            // once per proxy, so a device on both A2DP and headset is reported twice.
            for (BluetoothDevice device : proxy.getConnectedDevices()) {
                notifyConnection(device, BluetoothProfile.STATE_CONNECTED);
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            // Clears the kept proxy so later readers see null rather than an unbound one.
            if (profile == BluetoothProfile.A2DP) a2dp = null;
            else if (profile == BluetoothProfile.HEADSET) headset = null;
        }
    }
}
