// Stand-in for the galvozo fota SDK: offers an image to the earbuds (command 0xA0; payload [size, 4 bytes]
// [version, 4 bytes]); the answer (OtaInfoResponseCallable) says whether they take it and the block size.
package com.galvozo.fota.cmd.request;

import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.utils.ParserUtils;

public class OtaInfoRequest extends Request {
    public static final byte CMD = (byte) 0xA0;

    public OtaInfoRequest(int size, int version) {
        super(CMD, concat(ParserUtils.toBytes(size, 4), ParserUtils.toBytes(version, 4)));
    }

    static byte[] concat(byte[] first, byte[] second) {
        byte[] all = new byte[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }
}
