/*
 * Receives TWS events through its own ITwsEventListener methods and posts each one as a wrapper
 * event through the base helper. When a wrapper runs with a listener, it calls one of the static
 * notify methods here, which forward the call to that listener. For example, onDeviceRequestOp
 * posts DeviceIntCallbackAction with type 5, and that class's default branch sends it to
 * notifyDeviceRequestOp.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.callback.DeviceDataEvent;
import com.jieli.bluetooth.impl.callback.RcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

public class TwsEventListenerHelper extends CbBasicHelper<ITwsEventListener> implements ITwsEventListener {

    public TwsEventListenerHelper() {
        // Uses the base no-argument constructor, while RcspEventListenerManager builds a
        // main-Looper Handler itself.
        super();
    }

    public TwsEventListenerHelper(Handler mHandler) {
        super(mHandler);
    }

    /**
     * Each notify method calls the matching listener method on l, and a null listener throws
     * NullPointerException.
     */
    public static void notifyDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg, ITwsEventListener l) {
        l.onDeviceBroadcast(device, msg);
    }

    public static void notifyDeviceSettingsInfo(BluetoothDevice device, int settings, ADVInfoResponse response, ITwsEventListener l) {
        l.onDeviceSettingsInfo(device, settings, response);
    }

    public static void notifyTwsStatusChange(BluetoothDevice device, boolean connected, ITwsEventListener l) {
        l.onTwsStatusChange(device, connected);
    }

    public static void notifyDeviceRequestOp(BluetoothDevice device, int op, ITwsEventListener l) {
        l.onDeviceRequestOp(device, op);
    }

    @Override
    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg) {
        // This is code 10 of RcspEventCallback; RcspEventListenerManager uses codes 2 to 9.
        postCbEvent(new RcspEventCallback(10, device, msg));
    }

    @Override
    public void onDeviceRequestOp(BluetoothDevice device, int op) {
        postCbEvent(new DeviceIntCallbackAction(device, op, 5));
    }

    @Override
    public void onDeviceSettingsInfo(BluetoothDevice device, int settings, ADVInfoResponse response) {
        // DeviceDataEvent code 2 carries settings and response, while code 1 belongs to
        // onExpandFunction.
        postCbEvent(new DeviceDataEvent(device, settings, response, 2));
    }

    @Override
    public void onTwsStatusChange(BluetoothDevice device, boolean connected) {
        // EqNameCallback code 1; code 0 is the aux status event in RcspEventListenerManager.
        postCbEvent(new EqNameCallback(device, 1, connected));
    }
}
