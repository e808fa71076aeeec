package util;

import androidx.media3.common.util.Util;

/**
 * Search and range helpers for seek tables, on media3's Util.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    /** Index of the last entry at or below value (below only when inclusive is false); 0 at least. */
    public static int binarySearchFloor(long[] values, long value, boolean inclusive) {
        return Util.binarySearchFloor(values, value, inclusive, true);
    }

    public static int searchFloor(long[] values, long value) {
        return binarySearchFloor(values, value, true);
    }

    public static long constrainValue(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }
}
