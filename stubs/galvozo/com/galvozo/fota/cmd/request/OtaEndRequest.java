// Stand-in for the galvozo fota SDK: tells the earbuds the whole image is sent (command 0xA2, no payload).
package com.galvozo.fota.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

public class OtaEndRequest extends Request {
    public static final byte CMD = (byte) 0xA2;

    public OtaEndRequest() {
        super(CMD, null);
    }
}
