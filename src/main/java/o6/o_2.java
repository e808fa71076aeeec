package o6;

/** Marks a player-side callback. */
public interface o_2 {
}
