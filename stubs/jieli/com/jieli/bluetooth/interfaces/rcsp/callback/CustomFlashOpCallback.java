// Stand-in for the JieLi RCSP SDK: the reply handler of a flash operation. A reply with status 0 is parsed by the
// parser and given to the operation's callback; a bad status or a link error goes to its onError.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;

public class CustomFlashOpCallback<T> implements RcspCommandCallback {
    protected final String tag;
    protected final String name;
    private final OnRcspActionCallback<T> callback;
    private final IResponseParser<T> parser;

    public CustomFlashOpCallback(String tag, String name, OnRcspActionCallback<T> callback, IResponseParser<T> parser) {
        this.tag = tag;
        this.name = name;
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    public void onCommandResponse(BluetoothDevice device, CommandBase cmd) {
        if (cmd.getStatus() != 0) {
            onErrCode(device, BaseError.buildResponseBadStatus(cmd.getStatus(), cmd.getId(), cmd.getOpCodeSn()));
            return;
        }
        int code = parser.hasResult(device, cmd);
        if (code != 0) {
            onErrCode(device, new BaseError(code, name + ": no result in reply"));
            return;
        }
        if (callback != null) callback.onSuccess(device, parser.obtainResult(device, cmd));
    }

    @Override
    public void onErrCode(BluetoothDevice device, BaseError error) {
        if (callback != null) callback.onError(device, error);
    }
}
