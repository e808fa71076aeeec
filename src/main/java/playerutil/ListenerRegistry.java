package playerutil;

/**
 * Listeners of a player, told of its events.
 */
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    /** One event, told to each listener in turn. */
    public interface Event {
        void invoke(Object listener);
    }
}
