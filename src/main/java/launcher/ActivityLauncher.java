package launcher;

/**
 * The outcome of the camera permission asked before a video capture: refused, or allowed and the capture starts.
 */
public interface ActivityLauncher {
    void onCancel();

    void startVideoCapture();
}
