package androidx.media3.exoplayer;

/** The player's playback thread. */
public final class h0_2 {

    private h0_2() {
    }

    /**
     * What changed in playback since the last report: playbackInfo the new snapshot, operationAcks the
     * operations it acknowledges, positionDiscontinuity whether the position jumped (discontinuityReason:
     * why), hasSuppressionReason whether playback was suppressed (suppressionReason: why).
     */
    public static final class d_2 {
        public c1_2 playbackInfo;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasSuppressionReason;
        public int suppressionReason;

        public d_2(c1_2 playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }
}
