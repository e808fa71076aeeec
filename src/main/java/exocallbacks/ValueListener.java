package exocallbacks;

/** Gets an int value. */
public interface ValueListener {
    void onValue(int value);
}
