/*
 * Defers a load-error report. run unpacks the Pair into an index and a period key, then passes
 * them to the playlist's event sink together with the stored details, data, IOException and flag.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

import java.io.IOException;

import mediasource.LoadData;
import mediasource.LoadDetails;
import mediasource.Source;
import mediasource.SourceEventSink;

public final class w0_2 implements Runnable {
    public final b1_2.a_2 a;
    public final Pair b;
    public final LoadDetails c;
    public final LoadData d;
    public final IOException e;
    public final boolean f;

    public w0_2(b1_2.a_2 a1, Pair b, LoadDetails c, LoadData d, IOException e, boolean f) {
        this.a = a1;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SourceEventSink eventSink = this.a.playlist.eventSink;
        // pair.first must be an Integer and pair.second a Source.PeriodKey, or the casts throw
        // ClassCastException.
        Pair pair = this.b;
        eventSink.notifyLoadError(((Integer) pair.first).intValue(), (Source.PeriodKey) pair.second, this.c, this.d, this.e, this.f);
    }
}
