// Stand-in for the galvozo device SDK: renames the earbuds (command 0x05; payload the UTF-8 name, at most 32 bytes).
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

import java.nio.charset.StandardCharsets;

public class BluetoothNameRequest extends Request {
    public static final byte CMD = 0x05;

    public BluetoothNameRequest(String name) {
        super(CMD, name.getBytes(StandardCharsets.UTF_8));
    }
}
