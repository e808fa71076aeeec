package androidx.media3.common;

/**
 * A playback timeline, as the merged callback classes read it from a playback snapshot: p() whether
 * it is empty, g(uid, period) fills period with the period of that uid.
 */
public class d0_2 {

    public boolean p() {
        return true;
    }

    public b_2 g(Object uid, b_2 period) {
        period.a = uid;
        return period;
    }

    /** A period of the timeline: a its uid, e where it starts in its window (µs). */
    public static class b_2 {
        public Object a;
        public long e;
    }
}
