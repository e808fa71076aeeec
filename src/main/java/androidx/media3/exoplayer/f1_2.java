package androidx.media3.exoplayer;

import androidx.media3.common.d0_2;

/** The timeline of a playlist: the timelines i of its sources, one after another. */
public final class f1_2 extends d0_2 {
    public final d0_2[] i;

    public f1_2(d0_2[] timelines) {
        i = timelines;
    }

    @Override
    public boolean p() {
        for (d0_2 timeline : i) {
            if (!timeline.p()) {
                return false;
            }
        }
        return true;
    }
}
