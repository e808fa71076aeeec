package decoderevents;

/** Relays decoder events to the player's component listener. */
public final class DecoderEventRelay {
    public androidx.media3.exoplayer.b0_2.b_2 listener;
}
