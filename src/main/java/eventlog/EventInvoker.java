package eventlog;

/** An analytics event carrying a value, for listeners that take (origin, value); kind says which. */
public final class EventInvoker implements EventSink.Invoker {
    public final Object origin;
    public final Object value;
    public final int kind;

    public EventInvoker(Object origin, Object value, int kind) {
        this.origin = origin;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
