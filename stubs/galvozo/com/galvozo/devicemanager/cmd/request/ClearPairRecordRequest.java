// Stand-in for the galvozo device SDK: makes the earbuds forget their paired phones (command 0x06, no payload).
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

public class ClearPairRecordRequest extends Request {
    public static final byte CMD = 0x06;

    public ClearPairRecordRequest() {
        super(CMD, null);
    }
}
