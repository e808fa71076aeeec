package l8;

import com.google.android.exoplayer2.y0_2;

/** Relays of a player's output. */
public final class n_2 {

    private n_2() {
    }

    /** Passes the events on to b, the player's listener. */
    public static final class a_2 {
        public final y0_2.b_2 b;

        public a_2(y0_2.b_2 b) {
            this.b = b;
        }
    }
}
