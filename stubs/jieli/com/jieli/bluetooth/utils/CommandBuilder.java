// Stand-in for the JieLi RCSP SDK: builds the commands that carry file-browse data.
package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.filebrowse.bean.PathData;

public final class CommandBuilder {
    public static final int OP_PATH_DATA = 0x0C;

    private CommandBuilder() {
    }

    public static CommandBase buildSendPathDataCmd(PathData pathData) {
        return new CommandBase(OP_PATH_DATA, "SendPathDataCmd");
    }
}
