package p1;

import androidx.media3.exoplayer.b0_2;

/** Relays a player's audio renderer events to b, the player's listener. */
public final class h_2 {
    public final b0_2.b_2 b;

    public h_2(b0_2.b_2 b) {
        this.b = b;
    }
}
