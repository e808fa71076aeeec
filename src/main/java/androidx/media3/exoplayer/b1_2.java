package androidx.media3.exoplayer;

import mediasource.SourceEventSink;

/** The playlist of media sources; h hears their period events. */
public class b1_2 {
    public final SourceEventSink h;

    public b1_2(SourceEventSink h) {
        this.h = h;
    }

    /** Passes the events of one source on to the playlist that holds it. */
    public static final class a_2 {
        public final b1_2 this$0;

        public a_2(b1_2 playlist) {
            this$0 = playlist;
        }
    }
}
