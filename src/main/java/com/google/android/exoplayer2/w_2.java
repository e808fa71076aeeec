package com.google.android.exoplayer2;

import eventlog.EventSink;

/** An analytics event carrying a value (origin, value, kind). */
public final class w_2 implements EventSink.Invoker {
    public final Object origin;
    public final Object value;
    public final int kind;

    public w_2(Object origin, Object value, int kind) {
        this.origin = origin;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
