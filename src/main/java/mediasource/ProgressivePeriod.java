package mediasource;

import androidx.media3.extractor.SeekMap;

/**
 * A period read progressively from one stream: seekMap its seek map, durationUs its duration,
 * length its length (-1: unknown), isLive whether it runs without end, dataType the kind of its
 * data, icyHeaders the stream's radio headers (if any), listener the listener told of the source's
 * duration, prepared whether it is prepared.
 */
public class ProgressivePeriod {
    public SeekMap seekMap;
    public Object icyHeaders;
    public long durationUs;
    public long length = -1L;
    public boolean isLive;
    public int dataType;
    public final Listener listener;
    public boolean prepared;

    public ProgressivePeriod(Listener listener) {
        this.listener = listener;
    }

    /** Prepares the period once its seek map is known. */
    public void maybeFinishPrepare() {
        if (seekMap != null) {
            prepared = true;
        }
    }

    /** Hears the duration, seekability and liveness of the source. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
