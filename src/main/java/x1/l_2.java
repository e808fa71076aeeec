package x1;

import androidx.media3.exoplayer.b0_2;

/** Relays a player's video renderer events to b, the player's listener. */
public final class l_2 {
    public final b0_2.b_2 b;

    public l_2(b0_2.b_2 b) {
        this.b = b;
    }
}
