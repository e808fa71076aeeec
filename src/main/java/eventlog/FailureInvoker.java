package eventlog;

/** An analytics event carrying an error; kind says which. */
public final class FailureInvoker implements EventSink.Invoker {
    public final Object origin;
    public final Exception error;
    public final int kind;

    public FailureInvoker(Object origin, Exception error, int kind) {
        this.origin = origin;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
