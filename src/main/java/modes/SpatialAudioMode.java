package modes;

/**
 * Spatial (3D) audio switch of the BT earbuds (0 off, 1 on).
 */
public enum SpatialAudioMode {
    OFF,
    ON;

    public static SpatialAudioMode valueOf(int value) {
        return value == 0 ? OFF : ON;
    }
}
