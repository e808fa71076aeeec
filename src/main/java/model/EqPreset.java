package model;

import app.resource.StringIds;

/**
 * The equalizer presets. Indexes 0 to 5 are the device's own EQ modes; Custom1 and Custom2
 * (6 and 7) carry gains the user set.
 */
public enum EqPreset {
    POP(0, StringIds.pop, new float[]{-1, 2, 4, 5, 3, 0, -1, -1, 0, 0}),
    TREBLE(1, StringIds.treble, new float[]{0, 0, 0, 0, 0, 1, 3, 5, 6, 7}),
    JAZZ(2, StringIds.jazz, new float[]{3, 2, 1, 2, -1, -1, 0, 1, 2, 3}),
    CLASSIC(3, StringIds.classic, new float[]{4, 3, 2, 1, 0, 0, 0, 1, 2, 3}),
    COUNTRY(4, StringIds.country, new float[]{2, 1, 0, 1, 2, 2, 1, 0, 1, 2}),
    POWER(5, StringIds.power, new float[]{7, 6, 4, 2, 0, 0, 0, 0, 0, 0}),
    Custom1(6, StringIds.custom_1, new float[10]),
    Custom2(7, StringIds.custom_2, new float[10]);

    private final int index;
    private final int nameResId;
    private final float[] presetGains;

    EqPreset(int index, int nameResId, float[] presetGains) {
        this.index = index;
        this.nameResId = nameResId;
        this.presetGains = presetGains;
    }

    public int getIndex() {
        return index;
    }

    public int getNameResId() {
        return nameResId;
    }

    /**
     * @return the ten band gains in dB (a copy)
     */
    public float[] getPresetGains() {
        return presetGains.clone();
    }

    /**
     * @return the preset at this index; an unknown index gives POP
     */
    public static EqPreset fromIndex(int index) {
        for (EqPreset preset : values()) {
            if (preset.index == index) return preset;
        }
        return POP;
    }

    /**
     * Lookups from the EQ mode the earbuds report.
     */
    public static final class EqPresetCompanion {
        private EqPresetCompanion() {
        }

        /**
         * @return the preset of a BT device EQ mode
         */
        public static EqPreset fromValue(int mode) {
            return fromIndex(mode);
        }

        /**
         * @return the preset of a JL device EQ mode
         */
        public static EqPreset fromMode(int mode) {
            return fromIndex(mode);
        }
    }
}
