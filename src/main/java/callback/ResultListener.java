package callback;

/**
 * The outcome of a runtime permission request.
 */
public interface ResultListener {
    void onGranted();

    void onDenied();
}
