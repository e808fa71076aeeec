package sessions;

/**
 * Handles a session request: a key and the value it carries.
 */
public interface SessionManager {

    void handle(Object key, Object value);

    /** A request waiting to be handled. */
    final class Request {
        public final Object first;
        public final Object second;

        public Request(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
