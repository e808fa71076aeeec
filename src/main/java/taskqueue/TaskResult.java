package taskqueue;

/**
 * How a task ended: its value, or the error it failed with.
 */
public final class TaskResult {
    public final Object value;
    public final Throwable error;

    public TaskResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
