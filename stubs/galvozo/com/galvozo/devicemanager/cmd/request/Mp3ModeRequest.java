// Stand-in for the galvozo device SDK: switches the audio source (command 0x03; payload [1] MP3, [0] Bluetooth). Answered with a Boolean.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

public class Mp3ModeRequest extends Request {
    public static final byte CMD = 0x03;

    public Mp3ModeRequest(boolean mp3) {
        super(CMD, new byte[]{(byte) (mp3 ? 1 : 0)});
    }
}
