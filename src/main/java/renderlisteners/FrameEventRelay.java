package renderlisteners;

import com.google.android.exoplayer2.y0_2;

/**
 * Carries a video output's frame events to the player's listener.
 */
public final class FrameEventRelay {

    private FrameEventRelay() {
    }

    /** The listener the events go to. */
    public static final class Target {
        public final y0_2.b_2 listener;

        public Target(y0_2.b_2 listener) {
            this.listener = listener;
        }
    }
}
