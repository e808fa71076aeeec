// Stand-in for the galvozo device SDK: the earbuds' answer to a request (same command byte, merged payload).
package com.galvozo.devicemanager.cmd;

public class Response {
    private final byte cmd;
    private final byte[] payload;

    public Response(byte cmd, byte[] payload) {
        this.cmd = cmd;
        this.payload = payload;
    }

    public byte getCmd() {
        return cmd;
    }

    public byte[] getPayload() {
        return payload;
    }
}
