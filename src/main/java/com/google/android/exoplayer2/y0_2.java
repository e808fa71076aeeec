package com.google.android.exoplayer2;

import java.util.List;

import eventlog.EventCollector;
import renderlisteners.FrameListener;

/** A player, as its output events reach it: analyticsCollector collects its analytics, frameListeners hear frame size changes. */
public class y0_2 {
    public final EventCollector analyticsCollector;
    public final List<FrameListener> frameListeners;

    public y0_2(EventCollector analyticsCollector, List<FrameListener> frameListeners) {
        this.analyticsCollector = analyticsCollector;
        this.frameListeners = frameListeners;
    }

    /** Hears the player's output events on behalf of the player. */
    public static final class b_2 {
        public final y0_2 player;

        public b_2(y0_2 player) {
            this.player = player;
        }
    }
}
