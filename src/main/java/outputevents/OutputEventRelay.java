package outputevents;

/** Relays output events; Target's listener is the player's component listener. */
public final class OutputEventRelay {
    private OutputEventRelay() {
    }

    public static final class Target {
        public com.google.android.exoplayer2.y0_2.b_2 listener;
    }
}
