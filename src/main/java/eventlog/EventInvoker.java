package eventlog;

/**
 * An event carrying a value (an error, a name, counters); kind tells the sink what it is.
 */
public final class EventInvoker implements EventSink.Event {
    public final EventSink.Origin origin;
    public final Object value;
    public final int kind;

    public EventInvoker(EventSink.Origin origin, Object value, int kind) {
        this.origin = origin;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void invoke(EventSink sink) {
        sink.onEvent(origin, kind, value);
    }
}
