package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspCallback;
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

/**
 * Bluetooth回调分发器
 */
public final class CommandCallback implements BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler {
    public final CommandBase command;
    public final BluetoothDevice device;
    public final int type;

    /**
     * Device and command come first and type last. 0 hands both to an OnRcspCallback and any other
     * value to an IBluetoothCallback, so listener must implement the matching interface.
     */
    public CommandCallback(BluetoothDevice device, CommandBase command, int type) {
        this.type = type;
        this.device = device;
        this.command = command;
    }

    @Override
    public final void onCallback(Object listener) {
        switch (type) {
            case 0:
                OnRcspCallbackManager.notifyRcspCommand(this.device, this.command, (OnRcspCallback) listener);
                break;
            default:
                BluetoothCallbackManager.notifyDeviceCommand(this.device, this.command, (IBluetoothCallback) listener);
                break;
        }
    }
}
