package exocallbacks;

/**
 * Hears a value read from shared state.
 */
public interface ValueListener {
    void onValue(int value);
}
