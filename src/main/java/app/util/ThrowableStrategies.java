package app.util;

/**
 * How this runtime records a suppressed exception.
 */
public final class ThrowableStrategies {
    public static final ThrowableStrategies strategy = new ThrowableStrategies();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
