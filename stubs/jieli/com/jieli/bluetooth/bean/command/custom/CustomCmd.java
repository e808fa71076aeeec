// Stand-in for the JieLi RCSP SDK: a product-defined RCSP command carrying raw bytes.
package com.jieli.bluetooth.bean.command.custom;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.CustomParam;

public class CustomCmd extends CommandBase {
    public static final int OP_CODE = 0xFF;

    private CustomParam param;

    public CustomCmd(CustomParam param) {
        super(OP_CODE, "CustomCmd");
        this.param = param;
    }

    public CustomParam getParam() {
        return param;
    }

    public void setParam(CustomParam param) {
        this.param = param;
    }
}
