// Stand-in for the JieLi RCSP SDK: the command that deletes a file on the device's storage.
package com.jieli.bluetooth.bean.command.file_op;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.DelDevFileParam;

public class DelDevFileCmd extends CommandBase {
    public static final int OP_CODE = 0x1E;

    public DelDevFileCmd(DelDevFileParam param) {
        super(OP_CODE, "DelDevFileCmd");
    }
}
