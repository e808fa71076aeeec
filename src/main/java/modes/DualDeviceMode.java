package modes;

/**
 * Switch for a link to two phones at once of the BT earbuds (0 off, 1 on).
 */
public enum DualDeviceMode {
    OFF,
    ON;

    public static DualDeviceMode valueOf(int value) {
        return value == 0 ? OFF : ON;
    }
}
