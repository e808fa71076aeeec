/*
 * Holds two boolean flags and a type code, and when given a listener passes both flags to one of
 * four notify helpers chosen by type. Types 0 and 1 report discovery status, to an
 * OnBtDiscoveryListener and an IBluetoothCallback respectively. Type 2 and any other value report
 * adapter status, to an IBluetoothCallback and an IBluetoothEventListener respectively.
 */
package com.jieli.bluetooth.impl.callback;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDiscoveryListener;
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

/**
 * Bluetooth回调分发器
 */
public final class BooleanFlagCallback implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    /**
     * Both flags go to every helper in this order, firstFlag then secondFlag. What they mean
     * depends on the helper that type selects.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int type;

    /**
     * Argument order is firstFlag, secondFlag, type. Swapping the two adjacent booleans at a call
     * site still compiles but reverses the values delivered.
     */
    public BooleanFlagCallback(boolean firstFlag, boolean secondFlag, int type) {
        this.type = type;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void onCallback(Object listener) {
        // Any value other than 0 to 2, such as 3 or -1, falls to the IBluetoothEventListener
        // adapter-status branch. Each branch casts listener, so a listener of the wrong interface
        // throws ClassCastException.
        switch (type) {
            case 0:
                OnBtDiscoveryListenerHelper.notifyDiscoveryStatusChange(this.firstFlag, this.secondFlag, (OnBtDiscoveryListener) listener);
                break;
            case 1:
                BluetoothCallbackManager.notifyDiscoveryStatus(this.firstFlag, this.secondFlag, (IBluetoothCallback) listener);
                break;
            case 2:
                BluetoothCallbackManager.notifyAdapterStatus(this.firstFlag, this.secondFlag, (IBluetoothCallback) listener);
                break;
            default:
                BtManagerCallbackHelper.notifyAdapterStatus(this.firstFlag, this.secondFlag, (IBluetoothEventListener) listener);
                break;
        }
    }
}
