package com.google.android.exoplayer2;

import eventlog.EventSink;

/** An event carrying a value (an error); kind tells the sink what it is. */
public final class v_2 implements EventSink.Event {
    public final EventSink.Origin origin;
    public final Object value;
    public final int kind;

    public v_2(EventSink.Origin origin, Object value, int kind) {
        this.origin = origin;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void invoke(EventSink sink) {
        sink.onEvent(origin, kind, value);
    }
}
