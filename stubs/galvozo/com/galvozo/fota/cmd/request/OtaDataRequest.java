// Stand-in for the galvozo fota SDK: one block of the image (command 0xA1; payload [offset, 4 bytes][block]).
package com.galvozo.fota.cmd.request;

import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.utils.ParserUtils;

public class OtaDataRequest extends Request {
    public static final byte CMD = (byte) 0xA1;

    public OtaDataRequest(int offset, byte[] block) {
        super(CMD, OtaInfoRequest.concat(ParserUtils.toBytes(offset, 4), block));
    }
}
