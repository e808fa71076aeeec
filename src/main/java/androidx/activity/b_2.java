package androidx.activity;

/** Text helper of the merged classes: i(value, before, after) starts a message "before value after". */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder i(int value, String before, String after) {
        return new StringBuilder(before).append(value).append(after);
    }
}
