package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDevicePairListener;
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

/**
 * Bluetooth回调分发器
 */
public final class UuidPairCallback implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    public final BluetoothDevice device;
    public final ParcelUuid[] uuids;
    public final int type;

    /**
     * type is the last argument. 0 sends the UUIDs to an OnBtDevicePairListener and any other
     * value sends them to an IBluetoothCallback, so listener must implement the matching interface.
     */
    public UuidPairCallback(BluetoothDevice device, ParcelUuid[] uuids, int type) {
        this.type = type;
        this.device = device;
        this.uuids = uuids;
    }

    @Override
    public final void onCallback(Object listener) {
        switch (type) {
            case 0:
                OnBtDevicePairListenerHelper.notifyDeviceUuids(this.device, this.uuids, (OnBtDevicePairListener) listener);
                break;
            default:
                BluetoothCallbackManager.notifyDeviceUuidsDiscovery(this.device, this.uuids, (IBluetoothCallback) listener);
                break;
        }
    }
}
