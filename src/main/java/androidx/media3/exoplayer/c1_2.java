package androidx.media3.exoplayer;

/**
 * A snapshot of playback: a its timeline, b the playing period, d the position requested in it (µs),
 * r the position reached (µs), e the playback state, f the error, i the selected tracks,
 * l whether it plays when ready, m the reason playback is suppressed; j() whether it is playing.
 */
public class c1_2 {
    public androidx.media3.common.d0_2 a;
    public mediasource.Source.PeriodKey b;
    public long d;
    public long r;
    public int e;
    public androidx.media3.common.PlaybackException f;
    public Selection i;
    public boolean l;
    public int m;

    /** Whether it is playing: ready (state 3), set to play and not suppressed. */
    public boolean j() {
        return e == 3 && l && m == 0;
    }

    /** The outcome of track selection; d the tracks chosen. */
    public static final class Selection {
        public androidx.media3.common.Tracks d;
    }
}
