package b1;

/** A breach of the fragment rules in strict mode; thrown when the rules say so. */
public class l_2 extends RuntimeException {
    public l_2(String message) {
        super(message);
    }
}
