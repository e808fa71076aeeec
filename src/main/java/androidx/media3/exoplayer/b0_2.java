package androidx.media3.exoplayer;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

/** A player, as its renderer events reach it; q collects its analytics. */
public class b0_2 {
    public final AnalyticsCollector q;

    public b0_2(AnalyticsCollector q) {
        this.q = q;
    }

    /** Hears the events of the player's renderers on behalf of the player. */
    public static final class b_2 {
        public final b0_2 this$0;

        public b_2(b0_2 player) {
            this$0 = player;
        }
    }
}
