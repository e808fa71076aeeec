// Stand-in for the galvozo device SDK: asks the earbuds for info items (command 0x01). The payload lists the item
// types; the answer (and the earbuds' own change reports, notification 0x01) carries [type][length][value] items.
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

import java.io.ByteArrayOutputStream;

public class DeviceInfoRequest extends Request {
    public static final byte CMD = 0x01;

    public static final byte INFO_FIRMWARE_VERSION = 0x01;
    public static final byte INFO_POWER = 0x02;
    public static final byte INFO_EQ = 0x03;
    public static final byte INFO_WORK_MODE = 0x04;
    public static final byte INFO_MP3_MODE = 0x05;
    public static final byte INFO_TWS_CONNECTED = 0x06;
    public static final byte INFO_ANC_MODE = 0x07;
    public static final byte INFO_ANC_GAIN = 0x08;
    public static final byte INFO_PLAY_STATE = 0x09;
    public static final byte INFO_SOUND_EFFECT_3D = 0x0A;
    public static final byte INFO_DYNAMIC_AUDIO = 0x0B;
    public static final byte INFO_BASS_BOOST = 0x0C;
    public static final byte INFO_VOCAL_BOOST = 0x0D;
    public static final byte INFO_LDAC = 0x0E;
    public static final byte INFO_DUAL_DEVICE = 0x0F;
    public static final byte INFO_VOLUME_GEAR = 0x10;
    public static final byte INFO_CLOSE_KEY = 0x11;
    public static final byte INFO_NOISE = 0x12;
    public static final byte INFO_MTU = (byte) 0xFF;

    private final ByteArrayOutputStream types = new ByteArrayOutputStream();

    public DeviceInfoRequest(byte... infoTypes) {
        super(CMD, infoTypes);
        types.write(infoTypes, 0, infoTypes.length);
    }

    /** A request with no item yet; the require* calls add items. */
    public static DeviceInfoRequest simpleInfoRequest() {
        return new DeviceInfoRequest();
    }

    private DeviceInfoRequest require(byte type) {
        types.write(type);
        setPayload(types.toByteArray());
        return this;
    }

    public DeviceInfoRequest requireDevicePower() {
        return require(INFO_POWER);
    }

    public DeviceInfoRequest requireEqSettings() {
        return require(INFO_EQ);
    }

    public DeviceInfoRequest requireWorkMode() {
        return require(INFO_WORK_MODE);
    }

    public DeviceInfoRequest requireMP3Mode() {
        return require(INFO_MP3_MODE);
    }

    public DeviceInfoRequest requireTwsConnected() {
        return require(INFO_TWS_CONNECTED);
    }
}
