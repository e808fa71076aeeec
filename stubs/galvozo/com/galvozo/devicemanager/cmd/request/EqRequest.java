// Stand-in for the galvozo device SDK: sets the EQ (command 0x04; payload [mode][gain of each band, dB]; modes below 6 are presets, 6 custom).
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

public class EqRequest extends Request {
    public static final byte CMD = 0x04;

    public EqRequest(byte mode, byte[] gains) {
        super(CMD, payload(mode, gains));
    }

    private static byte[] payload(byte mode, byte[] gains) {
        byte[] payload = new byte[1 + (gains == null ? 0 : gains.length)];
        payload[0] = mode;
        if (gains != null) System.arraycopy(gains, 0, payload, 1, gains.length);
        return payload;
    }
}
