/*
 * Pairs a type code with two untyped objects, a target and an info payload, and forwards them to
 * listeners along two paths. onCallback uses type to pick one of eight notifications: a GATT
 * characteristic change, an RCSP data command, or a device-status change such as battery, play
 * mode, ID3 info, music status, EQ preset or EQ. invoke ignores type and delivers target and info
 * as an analytics load event. The stored objects must match the runtime types the chosen branch
 * casts to, or the cast throws.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.music.PlayModeInfo;
import com.jieli.bluetooth.bean.device.status.BatteryInfo;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspCallback;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;

import analytics.AnalyticsListener;
import listener.ListenerSet;
import source.MediaLoadData;

/**
 * Bluetooth回调分发器
 */
public final class InfoCallbackDispatcher implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler, ListenerSet.Event {
    /**
     * The class expected depends on type in onCallback, for example BatteryInfo for 2 or EqInfo
     * for the default. In invoke it must be MediaLoadData.
     */
    public final Object info;
    /**
     * A BluetoothGatt for type 0 and a BluetoothDevice for every other type in onCallback. In
     * invoke it must be an AnalyticsListener.EventTime.
     */
    public final Object target;
    public final int type;

    /**
     * Argument order is type, target, info. The caller must pick target and info classes that
     * match the type and the path to be used.
     */
    public InfoCallbackDispatcher(int type, Object target, Object info) {
        this.type = type;
        this.target = target;
        this.info = info;
    }

    @Override
    public void onCallback(Object listener) {
        // Type 0 is the only branch whose target is a BluetoothGatt instead of a BluetoothDevice.
        // Any value above 6, or negative, lands in the EQ branch.
        switch (type) {
            case 0:
                OnBtBleListenerHelper.notifyCharacteristicChanged((BluetoothGatt) target, (BluetoothGattCharacteristic) info, (OnBtBleListener) listener);
                break;
            case 1:
                OnRcspCallbackManager.notifyRcspDataCmd((BluetoothDevice) target, (CommandBase) info, (OnRcspCallback) listener);
                break;
            case 2:
                RcspEventListenerManager.notifyBatteryChange((BluetoothDevice) target, (BatteryInfo) info, (IRcspEventListener) listener);
                break;
            case 3:
                RcspEventListenerManager.notifyPlayModeChange((BluetoothDevice) target, (PlayModeInfo) info, (IRcspEventListener) listener);
                break;
            case 4:
                RcspEventListenerManager.notifyID3MusicInfo((BluetoothDevice) target, (ID3MusicInfo) info, (IRcspEventListener) listener);
                break;
            case 5:
                RcspEventListenerManager.notifyMusicStatusChange((BluetoothDevice) target, (MusicStatusInfo) info, (IRcspEventListener) listener);
                break;
            case 6:
                RcspEventListenerManager.notifyEqPresetChange((BluetoothDevice) target, (EqPresetInfo) info, (IRcspEventListener) listener);
                break;
            default:
                RcspEventListenerManager.notifyEqChange((BluetoothDevice) target, (EqInfo) info, (IRcspEventListener) listener);
                break;
        }
    }

    /**
     * type is not consulted here. An instance built for onCallback with a BluetoothDevice target
     * therefore throws ClassCastException if it is fired as a ListenerSet event.
     */
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onLoadEvent((AnalyticsListener.EventTime) target, (MediaLoadData) info);
    }
}
