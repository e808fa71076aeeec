package eventlog;

/** Where analytics events go: Origin says when an event happened, Invoker runs it for one listener. */
public final class EventSink {
    private EventSink() {
    }

    public static final class Origin {
        public final long realtimeMs;
        public final Object periodId;

        public Origin(long realtimeMs, Object periodId) {
            this.realtimeMs = realtimeMs;
            this.periodId = periodId;
        }
    }

    public interface Invoker {
        void invoke(Object listener);
    }
}
