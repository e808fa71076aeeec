package modes;

/**
 * Bass boost switch of the BT earbuds (0 off, 1 on).
 */
public enum BassBoostMode {
    OFF,
    ON;

    public static BassBoostMode valueOf(int value) {
        return value == 0 ? OFF : ON;
    }
}
