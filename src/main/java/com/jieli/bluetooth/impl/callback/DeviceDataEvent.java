/*
 * Carries a data or write result to one of three listener methods, chosen by kind. It casts the
 * loosely typed device and payload fields back to what that method expects. The GATT constructor
 * always sets kind 0, pairing a BluetoothGatt with a characteristic, and the BLE helper uses it
 * for characteristic writes. The second constructor takes the kind from the caller, together with
 * a BluetoothDevice.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;
import com.jieli.bluetooth.tool.callback.TwsEventListenerHelper;

/**
 * @ClassName: DeviceDataEvent
 * @Description: 数据更新操作.
 */
public final class DeviceDataEvent implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    public final Object device;
    public final int status;
    public final Object payload;
    public final int kind;

    /**
     * onCallback will cast device to BluetoothGatt and payload to BluetoothGattCharacteristic, so
     * both must be those types for kind 0.
     */
    public DeviceDataEvent(BluetoothGatt device, BluetoothGattCharacteristic characteristic, int status) {
        this.kind = 0;
        this.device = device;
        this.payload = characteristic;
        this.status = status;
    }

    /**
     * Callers pick kind 1 or higher here, because onCallback casts device to BluetoothGatt for
     * kind 0. The payload must match the kind: a byte array for kind 1 and an ADVInfoResponse for
     * every other kind.
     */
    public DeviceDataEvent(BluetoothDevice device, int status, Object payload, int kind) {
        this.kind = kind;
        this.device = device;
        this.status = status;
        this.payload = payload;
    }

    @Override
    public final void onCallback(Object callbackImpl) {
        // Kind 1 goes to the RCSP expand-function callback with the raw bytes. Every kind other
        // than 0 and 1 goes to the TWS device-settings callback.
        switch (this.kind) {
            case 0:
                OnBtBleListenerHelper.notifyCharacteristicWrite(((BluetoothGatt) this.device), ((BluetoothGattCharacteristic) this.payload), this.status, ((OnBtBleListener) callbackImpl));
                break;
            case 1:
                RcspEventListenerManager.notifyExpandFunction(((BluetoothDevice) this.device), this.status, ((byte[]) this.payload), ((IRcspEventListener) callbackImpl));
                break;
            default:
                TwsEventListenerHelper.notifyDeviceSettingsInfo(((BluetoothDevice) this.device), this.status, ((ADVInfoResponse) this.payload), ((ITwsEventListener) callbackImpl));
        }
    }

}
