package decoderevents;

import androidx.media3.exoplayer.b0_2;

/**
 * Carries an audio decoder's events to the player's listener.
 */
public final class DecoderEventRelay {
    public final b0_2.b_2 listener;

    public DecoderEventRelay(b0_2.b_2 listener) {
        this.listener = listener;
    }
}
