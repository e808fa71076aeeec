package m7;

/** Codec selection. */
public final class j_2 {

    private j_2() {
    }

    /** Scores a candidate (a codec) for a format: higher is better, negative when it cannot be checked. */
    public interface g_2<T> {
        int c(T candidate);
    }
}
