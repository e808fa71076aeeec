// Simulated earbuds: the firmware side of the galvozo wire protocol for the BT pair. It takes request frames,
// changes the simulated state, answers (cmd type 2) and reports its own changes (cmd type 3).
// Frame: [sequence in bits 0-3][cmd][cmd type][(total - 1) << 4 | index][length][payload].
package sim.earbuds;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SimBtLink implements SimEarbuds.Listener {
    public interface Peer {
        void onData(byte[] data);

        void onClosed();
    }

    static final int TYPE_REQUEST = 1;
    static final int TYPE_RESPONSE = 2;
    static final int TYPE_NOTIFICATION = 3;

    static final int CMD_INFO = 0x01;
    static final int CMD_WORK_MODE = 0x02;
    static final int CMD_MP3_MODE = 0x03;
    static final int CMD_EQ = 0x04;
    static final int CMD_NAME = 0x05;
    static final int CMD_CLEAR_PAIR = 0x06;
    static final int CMD_OTA_INFO = 0xA0;
    static final int CMD_OTA_DATA = 0xA1;
    static final int CMD_OTA_END = 0xA2;
    static final int CMD_OTA_STATE = 0xA3;

    static final int INFO_FIRMWARE_VERSION = 0x01;
    static final int INFO_POWER = 0x02;
    static final int INFO_EQ = 0x03;
    static final int INFO_WORK_MODE = 0x04;
    static final int INFO_MP3_MODE = 0x05;
    static final int INFO_TWS_CONNECTED = 0x06;
    static final int INFO_MTU = 0xFF;

    /** OTA states reported with CMD_OTA_STATE: [state][value]. */
    static final int OTA_UPGRADING = 1;
    static final int OTA_FINISHED = 4;
    static final int OTA_FAILED = 5;

    static final int MTU = 185;
    static final int OTA_BLOCK_SIZE = 128;
    static final int STATUS_OK = 0;
    static final int STATUS_REFUSED = 1;

    private final SimEarbuds earbuds;
    private final Peer peer;
    private int sendSequence;
    private final ByteArrayOutputStream merged = new ByteArrayOutputStream();
    private int mergeCmd = -1;
    private int mergeNext;
    private boolean open;

    public SimBtLink(SimEarbuds earbuds, Peer peer) {
        this.earbuds = earbuds;
        this.peer = peer;
    }

    public void open() {
        synchronized (this) {
            open = true;
        }
        earbuds.setConnected(true);
        earbuds.addListener(this);
    }

    public void close() {
        synchronized (this) {
            if (!open) return;
            open = false;
        }
        earbuds.removeListener(this);
        earbuds.setConnected(false);
        peer.onClosed();
    }

    /** Frames from the phone. */
    public void receive(byte[] data) {
        int offset = 0;
        while (offset + 5 <= data.length) {
            int cmd = data[offset + 1] & 0xff;
            int type = data[offset + 2];
            int index = data[offset + 3] & 0xf;
            int total = (data[offset + 3] >> 4 & 0xf) + 1;
            int length = data[offset + 4] & 0xff;
            if (offset + 5 + length > data.length) return;
            byte[] payload = Arrays.copyOfRange(data, offset + 5, offset + 5 + length);
            offset += 5 + length;
            if (type != TYPE_REQUEST) continue;
            byte[] whole;
            synchronized (this) {
                if (index == 0) {
                    merged.reset();
                    mergeCmd = cmd;
                    mergeNext = 0;
                }
                if (cmd != mergeCmd || index != mergeNext) {
                    mergeCmd = -1;
                    continue;
                }
                merged.write(payload, 0, payload.length);
                mergeNext++;
                if (index != total - 1) continue;
                whole = merged.toByteArray();
                mergeCmd = -1;
            }
            handle(cmd, whole);
        }
    }

    private void handle(int cmd, byte[] payload) {
        switch (cmd) {
            case CMD_INFO: {
                ByteArrayOutputStream items = new ByteArrayOutputStream();
                for (byte type : payload) item(items, type & 0xff);
                send(cmd, TYPE_RESPONSE, items.toByteArray());
                break;
            }
            case CMD_WORK_MODE:
                status(cmd, payload.length == 1 && earbuds.setWorkMode(payload[0]));
                break;
            case CMD_MP3_MODE:
                if (payload.length == 1) earbuds.setMp3Mode(payload[0] != 0);
                status(cmd, payload.length == 1);
                break;
            case CMD_EQ:
                status(cmd, payload.length >= 1
                        && earbuds.setEq(payload[0] & 0xff, Arrays.copyOfRange(payload, 1, payload.length)));
                break;
            case CMD_NAME: {
                boolean ok = payload.length > 0 && payload.length <= 32;
                if (ok) earbuds.setName(new String(payload, StandardCharsets.UTF_8));
                status(cmd, ok);
                break;
            }
            case CMD_CLEAR_PAIR:
                status(cmd, true);
                break;
            case CMD_OTA_INFO: {
                boolean allowed = payload.length == 8
                        && earbuds.beginOta(toInt(payload, 0), toInt(payload, 4));
                send(cmd, TYPE_RESPONSE, new byte[]{(byte) (allowed ? 1 : 0),
                        (byte) (OTA_BLOCK_SIZE >> 8), (byte) OTA_BLOCK_SIZE});
                if (allowed) send(CMD_OTA_STATE, TYPE_NOTIFICATION, new byte[]{OTA_UPGRADING, 0});
                break;
            }
            case CMD_OTA_DATA:
                status(cmd, payload.length > 4
                        && earbuds.writeOta(toInt(payload, 0), Arrays.copyOfRange(payload, 4, payload.length)));
                break;
            case CMD_OTA_END: {
                boolean ok = earbuds.finishOta();
                status(cmd, ok);
                send(CMD_OTA_STATE, TYPE_NOTIFICATION, new byte[]{(byte) (ok ? OTA_FINISHED : OTA_FAILED), (byte) (ok ? 100 : 1)});
                break;
            }
            default:
                status(cmd, false);
                break;
        }
    }

    private void status(int cmd, boolean ok) {
        send(cmd, TYPE_RESPONSE, new byte[]{(byte) (ok ? STATUS_OK : STATUS_REFUSED)});
    }

    private static int toInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) << 24 | (bytes[offset + 1] & 0xff) << 16
                | (bytes[offset + 2] & 0xff) << 8 | (bytes[offset + 3] & 0xff);
    }

    private static int power(SimEarbuds earbuds, int side) {
        return earbuds.getBattery(side) | (earbuds.isCharging(side) ? 0x80 : 0);
    }

    /** [type][length][value]; a feature these earbuds lack is answered with length 0. */
    private void item(ByteArrayOutputStream out, int type) {
        byte[] value;
        switch (type) {
            case INFO_FIRMWARE_VERSION: {
                int version = earbuds.getFirmwareVersion();
                value = new byte[]{(byte) (version >> 24), (byte) (version >> 16), (byte) (version >> 8), (byte) version};
                break;
            }
            case INFO_POWER:
                value = new byte[]{(byte) power(earbuds, 0), (byte) power(earbuds, 1), (byte) power(earbuds, 2)};
                break;
            case INFO_EQ: {
                byte[] gains = earbuds.getEqGains();
                value = new byte[1 + gains.length];
                value[0] = (byte) earbuds.getEqMode();
                System.arraycopy(gains, 0, value, 1, gains.length);
                break;
            }
            case INFO_WORK_MODE:
                value = new byte[]{(byte) earbuds.getWorkMode()};
                break;
            case INFO_MP3_MODE:
                value = new byte[]{(byte) (earbuds.isMp3Mode() ? 1 : 0)};
                break;
            case INFO_TWS_CONNECTED:
                value = new byte[]{(byte) (earbuds.isTwsConnected() ? 1 : 0)};
                break;
            case INFO_MTU:
                value = new byte[]{(byte) (MTU >> 8), (byte) MTU};
                break;
            default:
                value = new byte[0];
                break;
        }
        out.write(type);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    @Override
    public void onChanged(SimEarbuds changed, int what) {
        int type;
        switch (what) {
            case SimEarbuds.CHANGED_BATTERY:
                type = INFO_POWER;
                break;
            case SimEarbuds.CHANGED_EQ:
                type = INFO_EQ;
                break;
            case SimEarbuds.CHANGED_WORK_MODE:
                type = INFO_WORK_MODE;
                break;
            case SimEarbuds.CHANGED_MP3_MODE:
                type = INFO_MP3_MODE;
                break;
            case SimEarbuds.CHANGED_FIRMWARE:
                type = INFO_FIRMWARE_VERSION;
                break;
            case SimEarbuds.CHANGED_CONNECTION:
                if (!changed.isConnected()) close();
                return;
            default:
                return;
        }
        ByteArrayOutputStream items = new ByteArrayOutputStream();
        item(items, type);
        send(CMD_INFO, TYPE_NOTIFICATION, items.toByteArray());
    }

    /** Cuts a message into frames the phone's MTU allows and hands them to the phone. */
    private void send(int cmd, int type, byte[] payload) {
        int chunk = MTU - 3 - 5;
        int total = Math.max(1, (payload.length + chunk - 1) / chunk);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        synchronized (this) {
            if (!open) return;
            for (int index = 0; index < total; index++) {
                int offset = index * chunk;
                int length = Math.min(chunk, payload.length - offset);
                out.write(sendSequence);
                sendSequence = (sendSequence + 1) & 0xf;
                out.write(cmd);
                out.write(type);
                out.write((total - 1) << 4 | index);
                out.write(length);
                out.write(payload, offset, length);
            }
        }
        peer.onData(out.toByteArray());
    }
}
