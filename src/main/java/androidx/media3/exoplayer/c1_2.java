package androidx.media3.exoplayer;

/**
 * A snapshot of playback: its timeline, the playing period (periodId), the position requested in it
 * (requestedPositionUs) and the position reached (positionUs), the playback state, the error, the
 * selected tracks (trackSelectorResult), whether it plays when ready, the reason playback is
 * suppressed; isPlaying() whether it is playing.
 */
public class c1_2 {
    public androidx.media3.common.d0_2 timeline;
    public mediasource.Source.PeriodKey periodId;
    public long requestedPositionUs;
    public long positionUs;
    public int playbackState;
    public androidx.media3.common.PlaybackException playbackError;
    public Selection trackSelectorResult;
    public boolean playWhenReady;
    public int playbackSuppressionReason;

    /** Whether it is playing: ready (state 3), set to play and not suppressed. */
    public boolean isPlaying() {
        return playbackState == 3 && playWhenReady && playbackSuppressionReason == 0;
    }

    /** The outcome of track selection; tracks the tracks chosen. */
    public static final class Selection {
        public androidx.media3.common.Tracks tracks;
    }
}
