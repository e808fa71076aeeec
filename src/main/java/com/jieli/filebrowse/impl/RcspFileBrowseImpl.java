/*
 * Carries out device-side file operations over RCSP: deleting a file, formatting a device and
 * sending path data. Each method builds a command and sends it through the RcspOpImpl given to the
 * constructor, addressed to the device it currently reports as connected. The reply is then turned
 * into a single OperatCallback call. All three response handlers share one pattern: a nonzero
 * status is rerouted into onErrCode, which logs the error and reports its sub-code.
 */
package com.jieli.filebrowse.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.file_op.DelDevFileCmd;
import com.jieli.bluetooth.bean.command.file_op.DeviceFormatCmd;
import com.jieli.bluetooth.bean.parameter.DelDevFileParam;
import com.jieli.bluetooth.impl.rcsp.RcspOpImpl;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth.utils.JL_Log;
import com.jieli.filebrowse.bean.PathData;
import com.jieli.filebrowse.interfaces.FileBrowseOperator;
import com.jieli.filebrowse.interfaces.OperatCallback;

/**
 * RCSP文件浏览操作实现类
 */
public class RcspFileBrowseImpl implements FileBrowseOperator {
    private final String tag = "RcspFileBrowseImpl";

    private final RcspOpImpl rcspOp;

    public RcspFileBrowseImpl(RcspOpImpl rcspOp) {
        this.rcspOp = rcspOp;
    }

    /**
     * Fixed at false; no state or device query affects it.
     */
    @Override
    public boolean dataHasPacket() {
        return false;
    }

    @Override
    public void deleteFile(int type, byte scanFlag, int cluster, boolean isMulti, OperatCallback operatCallback) {
        // The four arguments go into the parameter object unchanged; their meaning and ranges are
        // left to DelDevFileParam and the device.
        DelDevFileCmd delDevFileCmd = new DelDevFileCmd(new DelDevFileParam(type, scanFlag, cluster, isMulti));
        rcspOp.sendRcspCommand(getDevice(), delDevFileCmd, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase response) {
                // A null response ends here without calling operatCallback, so the caller receives
                // neither onSuccess nor onError.
                if (response != null) {
                    int status = response.getStatus();
                    // Status 0 is the only success value; any other status is built into a
                    // BaseError carrying the command id and sequence number and passed to this
                    // callback's own onErrCode, so bad replies and send errors reach the caller
                    // the same way.
                    if (status != 0) {
                        onErrCode(device, BaseError.buildResponseBadStatus(status, response.getId(), response.getOpCodeSn()));
                        return;
                    }
                    if (operatCallback != null) {
                        operatCallback.onSuccess();
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // A null error is dropped without notice; otherwise it is logged and only its
                // sub-code reaches operatCallback.
                if (error != null) {
                    JL_Log.i(tag, "deleteFile", "onErrCode : " + error);
                    if (operatCallback != null) {
                        operatCallback.onError(error.getSubCode());
                    }
                }
            }
        });
    }

    @Override
    public void formatDevice(int type, OperatCallback operatCallback) {
        // The device is looked up once, before sending; the callback later receives its device
        // argument from rcspOp, which shadows this local.
        BluetoothDevice device = getDevice();
        rcspOp.sendRcspCommand(device, new DeviceFormatCmd(new DeviceFormatCmd.Param(type)), new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase response) {
                if (response != null) {
                    int status = response.getStatus();
                    if (status != 0) {
                        onErrCode(device, BaseError.buildResponseBadStatus(status, response.getId(), response.getOpCodeSn()));
                        return;
                    }
                    if (operatCallback != null) {
                        operatCallback.onSuccess();
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (error != null) {
                    JL_Log.i(tag, "formatDevice", "onErrCode : " + error);
                    if (operatCallback != null) {
                        operatCallback.onError(error.getSubCode());
                    }
                }
            }
        });
    }

    @Override
    public void sendPathDataCmd(PathData pathData, byte[] encryptData, OperatCallback operatCallback) {
        BluetoothDevice device = getDevice();
        // CommandBuilder turns pathData into the command; the reply handling below matches
        // deleteFile and formatDevice.
        rcspOp.sendRcspCommand(device, CommandBuilder.buildSendPathDataCmd(pathData), new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase response) {
                if (response != null) {
                    int status = response.getStatus();
                    if (status != 0) {
                        onErrCode(device, BaseError.buildResponseBadStatus(status, response.getId(), response.getOpCodeSn()));
                        return;
                    }
                    if (operatCallback != null) {
                        operatCallback.onSuccess();
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (error != null) {
                    JL_Log.i(tag, "sendPathDataCmd", "onErrCode : " + error);
                    if (operatCallback != null) {
                        operatCallback.onError(error.getSubCode());
                    }
                }
            }
        });
    }

    /**
     * Asks rcspOp on every call rather than caching, so each operation targets whichever device is
     * connected at send time.
     */
    private BluetoothDevice getDevice() {
        return rcspOp.getConnectedDevice();
    }
}
