package strictmode;

/** A breach of the fragment rules in strict mode; thrown when the rules say so. */
public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
