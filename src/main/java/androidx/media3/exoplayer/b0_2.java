package androidx.media3.exoplayer;

import androidx.media3.common.Player;
import androidx.media3.common.d0_2;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * A player, as its playback and renderer events reach it: analyticsCollector collects its analytics,
 * listeners hears its events, playbackInfo is its latest playback snapshot, playlistSources its
 * playlist's sources, period a period to read timelines into. pendingOperationAcks counts the
 * operations not yet acknowledged; pendingDiscontinuityReason and pendingDiscontinuity a pending
 * position jump (why, whether); suppressionReason why playback is suppressed; maskingWindowIndex and
 * maskingWindowPositionMs the window and position to restart from (-1 and 0: none).
 */
public class b0_2 {
    public final AnalyticsCollector analyticsCollector;
    public ListenerSet<Player.Listener> listeners;
    public c1_2 playbackInfo = new c1_2();
    public final List<d_2> playlistSources = new ArrayList<>();
    public final d0_2.b_2 period = new d0_2.b_2();
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int suppressionReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;

    public b0_2(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }

    /** Takes a new playback snapshot; a position jump is kept with its reason and position. */
    public void updatePlaybackInfo(c1_2 playbackInfo, int timelineChangeReason, int suppressionReason,
                                   boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs) {
        this.playbackInfo = playbackInfo;
        this.suppressionReason = suppressionReason;
        if (positionDiscontinuity) {
            pendingDiscontinuityReason = discontinuityReason;
            playbackInfo.positionUs = discontinuityPositionUs;
        }
    }

    /** Hears the events of the player's renderers on behalf of the player. */
    public static final class b_2 {
        public final b0_2 player;

        public b_2(b0_2 player) {
            this.player = player;
        }
    }

    /** One source of the playlist; timeline its latest timeline. */
    public static final class d_2 {
        public d0_2 timeline;
    }
}
