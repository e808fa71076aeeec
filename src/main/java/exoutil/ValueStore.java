package exoutil;

import java.util.HashMap;
import java.util.Map;

/** Keeps the latest value of each key; store(key, value) stores one. */
public class ValueStore {
    private final Map<Object, Object> values = new HashMap<>();

    public synchronized void store(Object key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(Object key) {
        return values.get(key);
    }

    /** A value waiting to be stored. */
    public static final class Entry {
        public final Object key;
        public final Object value;

        public Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
