// Stand-in for the galvozo device SDK: sets the work mode (command 0x02; payload [mode]: 0 normal, 1 game, 2 cinema).
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

public class WorkModeRequest extends Request {
    public static final byte CMD = 0x02;

    public WorkModeRequest(byte mode) {
        super(CMD, new byte[]{mode});
    }
}
