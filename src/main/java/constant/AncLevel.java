package constant;

/**
 * Noise-cancelling level reported by the BT earbuds (0 off, 1 low, 2 middle, 3 high).
 */
public enum AncLevel {
    OFF,
    LOW,
    MIDDLE,
    HIGH;

    /**
     * @return the level at this position, or null for a value the app does not know
     */
    public static AncLevel valueOf(int value) {
        AncLevel[] levels = values();
        return value >= 0 && value < levels.length ? levels[value] : null;
    }
}
