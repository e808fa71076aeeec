package modes;

/**
 * Volume step reported by the BT earbuds (0 to 16).
 */
public enum VolumeGear {
    GEAR_0, GEAR_1, GEAR_2, GEAR_3, GEAR_4, GEAR_5, GEAR_6, GEAR_7, GEAR_8,
    GEAR_9, GEAR_10, GEAR_11, GEAR_12, GEAR_13, GEAR_14, GEAR_15, GEAR_16;

    /**
     * @return the step, clamped to 0..16
     */
    public static VolumeGear valueOf(int value) {
        VolumeGear[] gears = values();
        return gears[Math.max(0, Math.min(value, gears.length - 1))];
    }
}
