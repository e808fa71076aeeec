package renderlisteners;

/**
 * Hears changes of the video frame size.
 */
public interface FrameListener {
    void onFrameSizeChanged(FrameSize frameSize);
}
