package sessions;

/** Handles session requests (a pair of values). */
public class SessionManager {
    public static final class Request {
        public final Object first;
        public final Object second;

        public Request(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }

    public void handle(Object first, Object second) {
    }
}
