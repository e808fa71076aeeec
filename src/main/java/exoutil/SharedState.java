package exoutil;

/**
 * A value shared between threads; read and written under lock.
 */
public final class SharedState {
    public final Object lock = new Object();
    public int value;
}
