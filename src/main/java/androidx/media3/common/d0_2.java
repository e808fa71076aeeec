package androidx.media3.common;

/**
 * A playback timeline, as the merged callback classes read it from a playback snapshot: isEmpty()
 * whether it is empty, getPeriodByUid(uid, period) fills period with the period of that uid.
 */
public class d0_2 {

    public boolean isEmpty() {
        return true;
    }

    public b_2 getPeriodByUid(Object uid, b_2 period) {
        period.uid = uid;
        return period;
    }

    /** A period of the timeline: its uid, and where it starts in its window (µs). */
    public static class b_2 {
        public Object uid;
        public long positionInWindowUs;
    }
}
