package androidx.media3.exoplayer;

/** A media source list; h receives its events, a_2 is its forwarding listener. */
public class b1_2 {
    public mediasource.SourceEventSink h;

    public static class a_2 {
        public b1_2 this$0;
    }
}
