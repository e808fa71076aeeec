package extractor;

/**
 * Seek points of a stream.
 */
public final class SeekIndex {

    /**
     * The seek points around a requested time: first at or before it, second after it (the same
     * point when the time is matched exactly).
     */
    public static final class Positions {
        public final SeekPosition first;
        public final SeekPosition second;

        public Positions(SeekPosition first, SeekPosition second) {
            this.first = first;
            this.second = second;
        }
    }
}
