package renderlisteners;

/** Relays video frame events; Target's listener is the player's component listener. */
public final class FrameEventRelay {
    private FrameEventRelay() {
    }

    public static final class Target {
        public com.google.android.exoplayer2.y0_2.b_2 listener;
    }
}
