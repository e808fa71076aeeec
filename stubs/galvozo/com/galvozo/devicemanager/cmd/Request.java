// Stand-in for the galvozo device SDK: a request to the earbuds (a command byte and its payload).
package com.galvozo.devicemanager.cmd;

import java.util.Arrays;

public class Request {
    private final byte cmd;
    private byte[] payload;

    public Request(byte cmd, byte[] payload) {
        this.cmd = cmd;
        this.payload = payload == null ? new byte[0] : payload;
    }

    public byte getCmd() {
        return cmd;
    }

    public byte[] getPayload() {
        return payload;
    }

    protected void setPayload(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{cmd=" + (cmd & 0xff) + ", payload=" + Arrays.toString(payload) + '}';
    }
}
