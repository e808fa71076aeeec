package androidx.media3.exoplayer;

import mediasource.SourceEventSink;

/** The playlist of media sources; eventSink hears their period events. */
public class b1_2 {
    public final SourceEventSink eventSink;

    public b1_2(SourceEventSink eventSink) {
        this.eventSink = eventSink;
    }

    /** Passes the events of one source on to the playlist that holds it. */
    public static final class a_2 {
        public final b1_2 playlist;

        public a_2(b1_2 playlist) {
            this.playlist = playlist;
        }
    }
}
