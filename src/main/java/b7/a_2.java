package b7;

/** Binary-search seeking in a stream. */
public final class a_2 {

    private a_2() {
    }

    /** Turns a time to seek to into the stream's own timestamp (a sample index, for FLAC). */
    public interface d_2 {
        long b(long timeUs);
    }
}
