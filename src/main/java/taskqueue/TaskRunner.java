package taskqueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs tasks and keeps how each ended, by the task's key.
 */
public class TaskRunner {
    private final Map<Object, TaskResult> results = new HashMap<>();

    /** Records the result of a task under its key. */
    public synchronized void complete(Object task, Object key, TaskResult result) {
        results.put(key, result);
    }

    /** A task and its key, queued to run. */
    public static final class Entry {
        public final Object first;
        public final Object second;

        public Entry(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
