package eventlog;

/**
 * Hears the analytics events of a player: where each came from, its kind and its value.
 */
public interface EventSink {

    void onEvent(Origin origin, int kind, Object value);

    /** Where in the playback an event happened: the period then playing. */
    final class Origin {
        public final Object period;

        public Origin(Object period) {
            this.period = period;
        }
    }

    /** One event, told to each sink. */
    interface Event {
        void invoke(EventSink sink);
    }
}
