// Stand-in for the JieLi RCSP SDK: the command that formats one of the device's storages.
package com.jieli.bluetooth.bean.command.file_op;

import com.jieli.bluetooth.bean.base.CommandBase;

public class DeviceFormatCmd extends CommandBase {
    public static final int OP_CODE = 0x1F;

    public static class Param {
        private final int type;

        public Param(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private final Param param;

    public DeviceFormatCmd(Param param) {
        super(OP_CODE, "DeviceFormatCmd");
        this.param = param;
    }

    public Param getParam() {
        return param;
    }
}
