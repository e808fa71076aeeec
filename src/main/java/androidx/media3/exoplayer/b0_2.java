package androidx.media3.exoplayer;

import androidx.media3.common.Player;
import androidx.media3.common.d0_2;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * A player, as its playback and renderer events reach it: q collects its analytics, k its listeners,
 * X its latest playback snapshot, n its playlist's sources, m a period to read timelines into.
 * B counts the operations not yet acknowledged; C and D a pending position jump (why, whether);
 * E why playback is suppressed; Y and Z the window and position to restart from (-1 and 0: none).
 */
public class b0_2 {
    public final AnalyticsCollector q;
    public ListenerSet<Player.Listener> k;
    public c1_2 X = new c1_2();
    public final List<d_2> n = new ArrayList<>();
    public final d0_2.b_2 m = new d0_2.b_2();
    public int B;
    public int C;
    public boolean D;
    public int E;
    public int Y = -1;
    public long Z;

    public b0_2(AnalyticsCollector q) {
        this.q = q;
    }

    /** Takes a new playback snapshot; a position jump is kept with its reason and position. */
    public void y(c1_2 playbackInfo, int timelineChangeReason, int suppressionReason,
                  boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs) {
        X = playbackInfo;
        E = suppressionReason;
        if (positionDiscontinuity) {
            C = discontinuityReason;
            playbackInfo.r = discontinuityPositionUs;
        }
    }

    /** Hears the events of the player's renderers on behalf of the player. */
    public static final class b_2 {
        public final b0_2 this$0;

        public b_2(b0_2 player) {
            this$0 = player;
        }
    }

    /** One source of the playlist; b its latest timeline. */
    public static final class d_2 {
        public d0_2 b;
    }
}
