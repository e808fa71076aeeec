package androidx.media3.common;

/** A group of tracks; a is the number of tracks in it. */
public class e0_2 {
    public final int a;

    public e0_2(int length) {
        a = length;
    }
}
