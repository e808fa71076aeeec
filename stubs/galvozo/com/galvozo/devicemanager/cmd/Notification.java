// Stand-in for the galvozo device SDK: a message the earbuds send unasked (command byte, merged payload).
package com.galvozo.devicemanager.cmd;

public class Notification {
    private final byte cmd;
    private final byte[] payload;

    public Notification(byte cmd, byte[] payload) {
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
