package constant;

/**
 * Vocal boost switch of the BT earbuds (0 off, 1 on).
 */
public enum VocalBoostMode {
    OFF,
    ON;

    public static VocalBoostMode valueOf(int value) {
        return value == 0 ? OFF : ON;
    }
}
