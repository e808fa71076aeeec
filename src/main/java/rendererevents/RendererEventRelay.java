package rendererevents;

import androidx.media3.exoplayer.b0_2;

/**
 * Carries a video renderer's events to the player's listener.
 */
public final class RendererEventRelay {
    public final b0_2.b_2 listener;

    public RendererEventRelay(b0_2.b_2 listener) {
        this.listener = listener;
    }
}
