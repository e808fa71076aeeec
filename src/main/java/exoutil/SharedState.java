package exoutil;

/** A value guarded by lock. */
public final class SharedState {
    public final Object lock = new Object();
    public int value;
}
