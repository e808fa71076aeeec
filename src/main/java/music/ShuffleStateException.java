package music;

/** Thrown where a shuffled lookup reaches the ordered path. */
public final class ShuffleStateException extends IllegalStateException {
}
