// Stand-in for the vertical range seek bar (com.jaygoo.widget, RangeSeekBar): published only on
// JitPack, which this build can't reach. Written from EqSeekBarView's calls: one thumb whose
// value stays in [min, max], dragged up and down, reporting changes to its listener.
package com.jaygoo.widget;

/** One thumb of a range seek bar: its current value. */
public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}
