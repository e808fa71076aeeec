package androidx.activity;

/** String building for log messages. */
public final class b_2 {

    private b_2() {
    }

    /** prefix, value and suffix joined, ready for more to be appended. */
    public static StringBuilder i(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
