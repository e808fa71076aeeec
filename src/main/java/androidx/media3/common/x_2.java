package androidx.media3.common;

/** A player, as the merged callback classes reach its listener. */
public interface x_2 {
    /** A player listener; g gets the reason of a timeline change. */
    interface b_2 {
        void g(int reason);
    }
}
