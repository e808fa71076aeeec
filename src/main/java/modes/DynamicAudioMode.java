package modes;

/**
 * Dynamic audio switch of the BT earbuds (0 off, 1 on).
 */
public enum DynamicAudioMode {
    OFF,
    ON;

    public static DynamicAudioMode valueOf(int value) {
        return value == 0 ? OFF : ON;
    }
}
