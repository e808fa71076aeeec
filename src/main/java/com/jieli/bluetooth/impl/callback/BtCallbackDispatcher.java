/*
 * Holds a status code, a type selector and an untyped target, and serves two callback paths.
 * Through onCallback it passes the code, with target as a BluetoothDevice, to one of eight notify
 * helpers for bond, connection, A2DP, SPP, device-connect or peripheral-mode events. Through the
 * ListenerSet.Event invoke it reads target as a c1_2 and hands only the code to the listener.
 * Which path runs is up to the caller, so an instance suits only the path its target was built
 * for.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import androidx.media3.common.d0_2;
import androidx.media3.common.x_2;
import androidx.media3.exoplayer.c1_2;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;

import listener.ListenerSet;

/**
 * Bluetooth回调分发器
 */
public final class BtCallbackDispatcher implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler, ListenerSet.Event {
    /**
     * The status value, passed unchanged to the listener in both paths.
     */
    public final int code;
    /**
     * Typed per path: a BluetoothDevice for onCallback and a c1_2 for invoke. A mismatch throws
     * ClassCastException at the cast.
     */
    public final Object target;
    public final int type;

    /**
     * Argument order is code, type, target, which differs from the field order. Swapping code and
     * type at a call site compiles and silently selects a different branch.
     */
    public BtCallbackDispatcher(int code, int type, Object target) {
        this.type = type;
        this.target = target;
        this.code = code;
    }

    @Override
    public void onCallback(Object listener) {
        // type fixes the interface listener is cast to and requires target to be a BluetoothDevice. A
        // listener of the wrong interface for the given type throws ClassCastException.
        switch (type) {
            case 0:
                OnBtBleListenerHelper.notifyBleBond((BluetoothDevice) target, code, (OnBtBleListener) listener);
                break;
            case 1:
                OnBtBleListenerHelper.notifyBleConnection((BluetoothDevice) target, code, (OnBtBleListener) listener);
                break;
            case 2:
                BluetoothCallbackManager.notifyA2dpStatus((BluetoothDevice) target, code, (IBluetoothCallback) listener);
                break;
            case 3:
                BluetoothCallbackManager.notifySppStatus((BluetoothDevice) target, code, (IBluetoothCallback) listener);
                break;
            case 4:
                BluetoothCallbackManager.notifyConnection((BluetoothDevice) target, code, (IBluetoothCallback) listener);
                break;
            case 5:
                BluetoothCallbackManager.notifyBtDeviceConnectStatus((BluetoothDevice) target, code, (IBluetoothCallback) listener);
                break;
            case 6:
                BtManagerCallbackHelper.notifyBondStatus((BluetoothDevice) target, code, (IBluetoothEventListener) listener);
                break;
            // Every type outside 0 to 6, for example 7 or -1, ends in this RCSP peripheral-mode
            // branch.
            default:
                RcspEventListenerManager.notifyPeripheralsModeChange((BluetoothDevice) target, code, (IRcspEventListener) listener);
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        // As a ListenerSet event, type is ignored and target must be a c1_2. Only code is passed
        // on to listener.
        c1_2 holder = (c1_2) target;
        d0_2 state = holder.timeline;
        ((x_2.b_2) listener).g(code);
    }
}
