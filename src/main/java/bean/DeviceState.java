package bean;

import android.bluetooth.BluetoothDevice;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.models.ABDevice;

import device.DeviceProduct;

/**
 * The live state DeviceManager keeps for one pair of earbuds: the Bluetooth device, its product,
 * its connect state (BluetoothProfile.STATE_DISCONNECTED 0, STATE_CONNECTING 1, STATE_CONNECTED 2),
 * the data link and comm manager of a BT-chip device, and the OTA retry count.
 */
public final class DeviceState {
    public final BluetoothDevice device;
    public final DeviceProduct product;
    public volatile int state;
    public ABDevice link;
    public DefaultDeviceCommManager commManager;
    public int retryCount;

    public DeviceState(BluetoothDevice device, DeviceProduct product) {
        this.device = device;
        this.product = product;
    }

    @Override
    public String toString() {
        return "DeviceState{mac=" + device.getAddress() + ", product=" + product + ", state=" + state + "}";
    }
}
