package androidx.media3.exoplayer;

import androidx.media3.common.d0_2;

/** The timeline of a playlist: the timelines of its sources, one after another. */
public final class f1_2 extends d0_2 {
    public final d0_2[] timelines;

    public f1_2(d0_2[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (d0_2 timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
