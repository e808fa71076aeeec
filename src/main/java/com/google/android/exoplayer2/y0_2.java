package com.google.android.exoplayer2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import eventlog.EventCollector;
import renderlisteners.FrameListener;

/** A player: j collects its analytics events, e are its frame listeners, b_2 is its component listener. */
public class y0_2 {
    public EventCollector j = new EventCollector();
    public final List<FrameListener> e = new CopyOnWriteArrayList<>();

    public static class b_2 {
        public y0_2 this$0;
    }
}
