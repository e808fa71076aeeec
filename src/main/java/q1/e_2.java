package q1;

import java.util.HashMap;
import java.util.Map;

/** Keeps the latest value of each key; u(key, value) stores one. */
public class e_2 {
    private final Map<Object, Object> values = new HashMap<>();

    public synchronized void u(Object key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(Object key) {
        return values.get(key);
    }

    /** A value waiting to be stored: a its key, b the value. */
    public static final class a_2 {
        public final Object a;
        public final Object b;

        public a_2(Object a, Object b) {
            this.a = a;
            this.b = b;
        }
    }
}
