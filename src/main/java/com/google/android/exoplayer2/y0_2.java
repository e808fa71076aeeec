package com.google.android.exoplayer2;

import java.util.List;

import eventlog.EventCollector;
import renderlisteners.FrameListener;

/** A player, as its output events reach it: j collects its analytics, e hears frame size changes. */
public class y0_2 {
    public final EventCollector j;
    public final List<FrameListener> e;

    public y0_2(EventCollector j, List<FrameListener> e) {
        this.j = j;
        this.e = e;
    }

    /** Hears the player's output events on behalf of the player. */
    public static final class b_2 {
        public final y0_2 this$0;

        public b_2(y0_2 player) {
            this$0 = player;
        }
    }
}
