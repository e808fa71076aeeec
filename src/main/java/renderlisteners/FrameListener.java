package renderlisteners;

/** Hears video frame size changes. */
public interface FrameListener {
    void onFrameSizeChanged(FrameSize frameSize);
}
