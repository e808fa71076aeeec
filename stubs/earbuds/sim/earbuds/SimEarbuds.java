// Simulated earbuds that the device SDK stand-ins (JieLi RCSP, galvozo) talk to instead of a radio.
// One pair per chip family; each keeps its own state and tells its listeners (the SDK links) what changed.
package sim.earbuds;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SimEarbuds {
    public enum Chip { JL, BT }

    /** What changed, as told to listeners. */
    public static final int CHANGED_CONNECTION = 0;
    public static final int CHANGED_BATTERY = 1;
    public static final int CHANGED_NAME = 2;
    public static final int CHANGED_EQ = 3;
    public static final int CHANGED_WORK_MODE = 4;
    public static final int CHANGED_MP3_MODE = 5;
    public static final int CHANGED_FIRMWARE = 6;
    public static final int CHANGED_FIND = 8;

    /** Work modes: 0 normal, 1 game, 2 cinema. */
    public static final int WORK_MODE_NORMAL = 0;
    public static final int WORK_MODE_GAME = 1;

    /** EQ modes below 6 are presets; 6 is the custom mode whose gains are kept. */
    public static final int EQ_MODE_CUSTOM = 6;
    public static final int EQ_BANDS = 10;
    public static final int EQ_MAX_GAIN = 12;

    /** Gains the device applies for each preset mode 0-5. */
    private static final byte[][] PRESET_GAINS = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {-1, 2, 4, 4, 2, -1, -1, 1, 2, 3},
            {5, 4, 3, 1, 0, 0, 1, 2, 3, 4},
            {3, 2, 0, -1, -1, 0, 2, 4, 5, 5},
            {-2, 0, 2, 3, 3, 2, 1, 0, -1, -2},
            {6, 5, 4, 2, 0, 0, 0, 0, 0, 0},
    };

    public interface Listener {
        void onChanged(SimEarbuds earbuds, int what);
    }

    private static final Map<String, SimEarbuds> DEVICES = new LinkedHashMap<>();

    public final String address;
    public final Chip chip;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private String name;
    private boolean connected;
    private final int[] battery = {90, 85, 70};
    private final boolean[] charging = {false, false, true};
    private boolean twsConnected = true;
    private int eqMode;
    private byte[] customGains = new byte[EQ_BANDS];
    private int workMode = WORK_MODE_NORMAL;
    private boolean mp3Mode;
    private int firmwareVersion = (1 << 16) | (0 << 8) | 1;
    private ByteArrayOutputStream otaImage;
    private int otaSize;
    private int otaVersion;
    private int findState;

    private SimEarbuds(String address, String name, Chip chip) {
        this.address = address;
        this.name = name;
        this.chip = chip;
    }

    private static void ensure() {
        if (DEVICES.isEmpty()) {
            SimEarbuds jl = new SimEarbuds(SimSettings.jlAddress(), SimSettings.jlName(), Chip.JL);
            SimEarbuds bt = new SimEarbuds(SimSettings.btAddress(), SimSettings.btName(), Chip.BT);
            DEVICES.put(jl.address.toUpperCase(), jl);
            DEVICES.put(bt.address.toUpperCase(), bt);
        }
    }

    /** Every simulated pair, in range of the phone. */
    public static synchronized List<SimEarbuds> all() {
        ensure();
        return new ArrayList<>(DEVICES.values());
    }

    /** The simulated pair at this address, or null when none is there. */
    public static synchronized SimEarbuds find(String address) {
        ensure();
        return address == null ? null : DEVICES.get(address.toUpperCase());
    }

    /** Forgets every pair, so the next look-up builds them afresh from the settings. */
    public static synchronized void reset() {
        DEVICES.clear();
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void changed(int what) {
        for (Listener listener : listeners) {
            listener.onChanged(this, what);
        }
    }

    // ---- link ----

    public synchronized boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        synchronized (this) {
            if (this.connected == connected) return;
            this.connected = connected;
        }
        changed(CHANGED_CONNECTION);
    }

    // ---- name ----

    public synchronized String getName() {
        return name;
    }

    public void setName(String name) {
        synchronized (this) {
            this.name = name;
        }
        changed(CHANGED_NAME);
    }

    // ---- battery: 0 left, 1 right, 2 case ----

    public synchronized int getBattery(int side) {
        return battery[side];
    }

    public synchronized boolean isCharging(int side) {
        return charging[side];
    }

    public void setBattery(int side, int level, boolean isCharging) {
        synchronized (this) {
            battery[side] = Math.max(0, Math.min(100, level));
            charging[side] = isCharging;
        }
        changed(CHANGED_BATTERY);
    }

    public synchronized boolean isTwsConnected() {
        return twsConnected;
    }

    // ---- EQ ----

    public synchronized int getEqMode() {
        return eqMode;
    }

    /** The gains in use: the preset's for modes 0-5, the kept custom gains for mode 6. */
    public synchronized byte[] getEqGains() {
        if (eqMode < PRESET_GAINS.length) return PRESET_GAINS[eqMode].clone();
        return customGains.clone();
    }

    /** Selects a mode; for the custom mode, gains (clamped to +-12 dB) replace the kept ones. */
    public boolean setEq(int mode, byte[] gains) {
        synchronized (this) {
            if (mode < 0 || mode > EQ_MODE_CUSTOM) return false;
            eqMode = mode;
            if (mode == EQ_MODE_CUSTOM && gains != null) {
                byte[] kept = new byte[EQ_BANDS];
                for (int i = 0; i < EQ_BANDS && i < gains.length; i++) {
                    kept[i] = (byte) Math.max(-EQ_MAX_GAIN, Math.min(EQ_MAX_GAIN, gains[i]));
                }
                customGains = kept;
            }
        }
        changed(CHANGED_EQ);
        return true;
    }

    // ---- modes ----

    public synchronized int getWorkMode() {
        return workMode;
    }

    public boolean setWorkMode(int mode) {
        synchronized (this) {
            if (mode < 0 || mode > 2) return false;
            workMode = mode;
        }
        changed(CHANGED_WORK_MODE);
        return true;
    }

    public synchronized boolean isMp3Mode() {
        return mp3Mode;
    }

    public void setMp3Mode(boolean mp3Mode) {
        synchronized (this) {
            this.mp3Mode = mp3Mode;
        }
        changed(CHANGED_MP3_MODE);
    }

    // ---- find: 0 silent, 1 ringing ----

    public synchronized int getFindState() {
        return findState;
    }

    public void setFindState(int state) {
        synchronized (this) {
            findState = state;
        }
        changed(CHANGED_FIND);
    }

    // ---- firmware: major << 16 | minor << 8 | patch ----

    public synchronized int getFirmwareVersion() {
        return firmwareVersion;
    }

    public synchronized String getVersionName() {
        return "V" + (firmwareVersion >> 16 & 0xff) + "." + (firmwareVersion >> 8 & 0xff) + "." + (firmwareVersion & 0xff);
    }

    /** Starts taking an image of size bytes for the given version; refused below 30 % battery. */
    public synchronized boolean beginOta(int size, int version) {
        if (size <= 0 || Math.min(battery[0], battery[1]) < 30) return false;
        otaImage = new ByteArrayOutputStream(size);
        otaSize = size;
        otaVersion = version;
        return true;
    }

    /** Takes the next block at offset; a block out of order is refused. */
    public synchronized boolean writeOta(int offset, byte[] block) {
        if (otaImage == null || offset != otaImage.size() || offset + block.length > otaSize) return false;
        otaImage.write(block, 0, block.length);
        return true;
    }

    /** Ends the upgrade: with the whole image in, the new version is running. */
    public boolean finishOta() {
        synchronized (this) {
            if (otaImage == null || otaImage.size() != otaSize) {
                otaImage = null;
                return false;
            }
            otaImage = null;
            firmwareVersion = otaVersion;
        }
        changed(CHANGED_FIRMWARE);
        return true;
    }

    public synchronized void abortOta() {
        otaImage = null;
    }

    @Override
    public synchronized String toString() {
        return "SimEarbuds{" + chip + " " + address + " '" + name + "' battery=" + Arrays.toString(battery)
                + " eq=" + eqMode + " work=" + workMode + " mp3=" + mp3Mode + " fw=" + getVersionName() + '}';
    }
}
