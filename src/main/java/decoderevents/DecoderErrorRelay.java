package decoderevents;

import com.google.android.exoplayer2.y0_2;

/**
 * Carries a decoder's errors to the player's listener.
 */
public final class DecoderErrorRelay {

    private DecoderErrorRelay() {
    }

    /** The listener the events go to. */
    public static final class Target {
        public final y0_2.b_2 listener;

        public Target(y0_2.b_2 listener) {
            this.listener = listener;
        }
    }
}
