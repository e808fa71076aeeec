// Stand-in for the vertical range seek bar (com.jaygoo.widget, RangeSeekBar): published only on
// JitPack, which this build can't reach. Written from EqSeekBarView's calls: one thumb whose
// value stays in [min, max], dragged up and down, reporting changes to its listener.
package com.jaygoo.widget;

/** Told when a seek bar's value moves and when a drag starts and ends. */
public interface OnRangeChangedListener {
    void onRangeChanged(VerticalRangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(VerticalRangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(VerticalRangeSeekBar view, boolean isLeft);
}
