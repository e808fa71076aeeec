package androidx.media3.exoplayer;

/** The player's playback thread. */
public final class h0_2 {

    private h0_2() {
    }

    /**
     * What changed in playback since the last report: b the new snapshot, c the operations it
     * acknowledges, d whether the position jumped (e: why), f whether playback was suppressed (g: why).
     */
    public static final class d_2 {
        public c1_2 b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;

        public d_2(c1_2 playbackInfo) {
            b = playbackInfo;
        }
    }
}
