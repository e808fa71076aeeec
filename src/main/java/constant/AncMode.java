package constant;

/**
 * Noise-control mode reported by the BT earbuds (0 off, 1 noise cancelling, 2 transparency).
 */
public enum AncMode {
    OFF,
    ANC,
    TRANSPARENCY;

    /**
     * @return the mode at this position, or null for a value the app does not know
     */
    public static AncMode valueOf(byte value) {
        AncMode[] modes = values();
        return value >= 0 && value < modes.length ? modes[value] : null;
    }
}
