package androidx.media3.exoplayer;

/** A player; q collects its analytics events, b_2 is its component listener. */
public class b0_2 {
    public c_2 q;

    public static class b_2 {
        public b0_2 this$0;
    }

    /** The analytics collector, as the merged classes call it. */
    public interface c_2 {
        void P(Exception error);

        void j(f_2 counters);
    }
}
