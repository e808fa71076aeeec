/*
 * Adapts the generic flash-operation callback to Boolean results by giving it a parser that
 * ignores response contents: hasResult gives 0 for every response and obtainResult gives true.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

/**
 * Flash 操作的回调类
 *
 */
public class BooleanFlashOpCallback extends CustomFlashOpCallback<Boolean> {

    public BooleanFlashOpCallback(String tag, OnRcspActionCallback<Boolean> rcspOpCallback) {
        // Passes a fixed string as the first argument of the three-argument constructor and the
        // caller's string as the second.
        this("BooleanFlashOpCallback", tag, rcspOpCallback);
    }

    public BooleanFlashOpCallback(String tag, String name, OnRcspActionCallback<Boolean> rcspOpCallback) {
        super(tag, name, rcspOpCallback, new IResponseParser<Boolean>() {
            @Override
            public int hasResult(BluetoothDevice device, CommandBase command) {
                return 0;
            }

            @Override
            public Boolean obtainResult(BluetoothDevice device, CommandBase command) {
                return true;
            }
        });
    }
}
