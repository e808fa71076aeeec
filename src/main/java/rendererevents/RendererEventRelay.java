package rendererevents;

/** Relays renderer events to the player's component listener. */
public final class RendererEventRelay {
    public androidx.media3.exoplayer.b0_2.b_2 listener;
}
