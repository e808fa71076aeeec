package v7;

import androidx.media3.extractor.SeekMap;

/**
 * A period read progressively from one stream: x its seek map, y its duration, E its length (-1:
 * unknown), z whether it runs without end, A the kind of its data, q the stream's radio headers (if
 * any), g the listener told of the source's duration, u whether it is prepared.
 */
public class u_2 {
    public SeekMap x;
    public Object q;
    public long y;
    public long E = -1L;
    public boolean z;
    public int A;
    public final a_2 g;
    public boolean u;

    public u_2(a_2 listener) {
        g = listener;
    }

    /** Prepares the period once its seek map is known. */
    public void u() {
        if (x != null) {
            u = true;
        }
    }

    /** Hears the duration, seekability and liveness of the source. */
    public interface a_2 {
        void q(long durationUs, boolean isSeekable, boolean isLive);
    }
}
