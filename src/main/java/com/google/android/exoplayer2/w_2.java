package com.google.android.exoplayer2;

import eventlog.EventSink;

/** An event carrying a value; kind tells the sink what it is. */
public final class w_2 implements EventSink.Event {
    public final EventSink.Origin origin;
    public final Object value;
    public final int kind;

    public w_2(EventSink.Origin origin, Object value, int kind) {
        this.origin = origin;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void invoke(EventSink sink) {
        sink.onEvent(origin, kind, value);
    }
}
