package selection;

/**
 * Codec selection: scores a candidate (a codec) for a format; higher is better, negative when it
 * cannot be checked.
 */
public interface CodecScoreProvider<T> {
    int getScore(T candidate);
}
