package listener;

/** A set of listeners that an event is run for; here only the event's shape, as the merged callback classes use it. */
public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
