/*
 * Implements a ten-band vertical equalizer widget over a range seek bar library. The constructor
 * inflates the bars, tags them with band indexes 0 to 9, centres each at progress 12 (0 dB) and
 * registers this view as their single listener. A gain is a bar's progress rounded, minus 12. The
 * full list of ten gains reaches the listener only when a drag ends while the view is enabled.
 * setDefaultValues moves the bars from code without reporting, and setEnabled passes the state to
 * every bar.
 */
package com.fenritec.audio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.resource.IdResources;
import app.resource.LayoutResources;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.VerticalRangeSeekBar;

import java.util.Arrays;
import java.util.List;

public class EqSeekBarView extends FrameLayout implements OnRangeChangedListener {
    public final VerticalRangeSeekBar seekBar1;
    public final VerticalRangeSeekBar seekBar2;
    public final VerticalRangeSeekBar seekBar3;
    public final VerticalRangeSeekBar seekBar4;
    public final VerticalRangeSeekBar seekBar5;
    public final VerticalRangeSeekBar seekBar6;
    public final VerticalRangeSeekBar seekBar7;
    public final VerticalRangeSeekBar seekBar8;
    public final VerticalRangeSeekBar seekBar9;
    public final VerticalRangeSeekBar seekBar10;

    public OnValuesChangedListener listener;

    public EqSeekBarView(Context context) {
        this(context, null);
    }

    public EqSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With a null parent the layout's own layout_ attributes are not applied, and addView at
        // the end attaches it with this FrameLayout's default params.
        View view = View.inflate(context,
                LayoutResources.view_eq_seekbar,
                null);

        seekBar1 = view.findViewById(IdResources.seekbar_1);
        seekBar2 = view.findViewById(IdResources.seekbar_2);
        seekBar3 = view.findViewById(IdResources.seekbar_3);
        seekBar4 = view.findViewById(IdResources.seekbar_4);
        seekBar5 = view.findViewById(IdResources.seekbar_5);
        seekBar6 = view.findViewById(IdResources.seekbar_6);
        seekBar7 = view.findViewById(IdResources.seekbar_7);
        seekBar8 = view.findViewById(IdResources.seekbar_8);
        seekBar9 = view.findViewById(IdResources.seekbar_9);
        seekBar10 = view.findViewById(IdResources.seekbar_10);

        // Tags give each bar its band index, matching its position in the getValues list and the
        // bars array.
        seekBar1.setTag(0);
        seekBar2.setTag(1);
        seekBar3.setTag(2);
        seekBar4.setTag(3);
        seekBar5.setTag(4);
        seekBar6.setTag(5);
        seekBar7.setTag(6);
        seekBar8.setTag(7);
        seekBar9.setTag(8);
        seekBar10.setTag(9);

        // Progress 12 is 0 dB (values are progress - 12)
        seekBar1.setProgress(12);
        seekBar2.setProgress(12);
        seekBar3.setProgress(12);
        seekBar4.setProgress(12);
        seekBar5.setProgress(12);
        seekBar6.setProgress(12);
        seekBar7.setProgress(12);
        seekBar8.setProgress(12);
        seekBar9.setProgress(12);
        seekBar10.setProgress(12);

        seekBar1.setOnRangeChangedListener(this);
        seekBar2.setOnRangeChangedListener(this);
        seekBar3.setOnRangeChangedListener(this);
        seekBar4.setOnRangeChangedListener(this);
        seekBar5.setOnRangeChangedListener(this);
        seekBar6.setOnRangeChangedListener(this);
        seekBar7.setOnRangeChangedListener(this);
        seekBar8.setOnRangeChangedListener(this);
        seekBar9.setOnRangeChangedListener(this);
        seekBar10.setOnRangeChangedListener(this);

        addView(view);
    }

    /**
     * Movement during a drag produces no report; only onStopTrackingTouch does.
     */
    @Override
    public void onRangeChanged(VerticalRangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
    }

    @Override
    public void onStartTrackingTouch(VerticalRangeSeekBar view, boolean isLeft) {
    }

    // A finished drag reports all ten gains once; values set from code report nothing.
    @Override
    public void onStopTrackingTouch(VerticalRangeSeekBar view, boolean isLeft) {
        // For example, with all bars at 12 and bar 3 dragged to 15, the listener gets [0, 0, 3, 0,
        // 0, 0, 0, 0, 0, 0].
        notifyValuesChanged();
    }

    /**
     * Receives ten gains in dB, ordered from band 1 to band 10.
     */
    public interface OnValuesChangedListener {
        void onValuesChanged(List<Float> values);
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public void setOnListener(OnValuesChangedListener onValuesChangedListener) {
        this.listener = onValuesChangedListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling the view also stops notifyValuesChanged from reporting, since that method
        // checks isEnabled.
        super.setEnabled(enabled);
        seekBar1.setEnabled(enabled);
        seekBar2.setEnabled(enabled);
        seekBar3.setEnabled(enabled);
        seekBar4.setEnabled(enabled);
        seekBar5.setEnabled(enabled);
        seekBar6.setEnabled(enabled);
        seekBar7.setEnabled(enabled);
        seekBar8.setEnabled(enabled);
        seekBar9.setEnabled(enabled);
        seekBar10.setEnabled(enabled);
    }

    public final void notifyValuesChanged() {
        // Both a listener and the enabled state are required, so a drag on a disabled view reports
        // nothing.
        if (listener != null && isEnabled()) {
            listener.onValuesChanged(getValues());
        }
    }

    private List<Float> getValues() {
        // Math.round on a float returns an int, so progress 14.6 becomes 15 and then 3 dB, and
        // progress 0 becomes -12 dB.
        float v1 = Math.round(seekBar1.getLeftSeekBar().getProgress()) - 12f;
        float v2 = Math.round(seekBar2.getLeftSeekBar().getProgress()) - 12f;
        float v3 = Math.round(seekBar3.getLeftSeekBar().getProgress()) - 12f;
        float v4 = Math.round(seekBar4.getLeftSeekBar().getProgress()) - 12f;
        float v5 = Math.round(seekBar5.getLeftSeekBar().getProgress()) - 12f;
        float v6 = Math.round(seekBar6.getLeftSeekBar().getProgress()) - 12f;
        float v7 = Math.round(seekBar7.getLeftSeekBar().getProgress()) - 12f;
        float v8 = Math.round(seekBar8.getLeftSeekBar().getProgress()) - 12f;
        float v9 = Math.round(seekBar9.getLeftSeekBar().getProgress()) - 12f;
        float v10 = Math.round(seekBar10.getLeftSeekBar().getProgress()) - 12f;

        // Arrays.asList returns a fixed-size list, so a listener can set elements but add or
        // remove throws UnsupportedOperationException.
        return Arrays.asList(Float.valueOf(v1), Float.valueOf(v2), Float.valueOf(v3), Float.valueOf(v4), Float.valueOf(v5),
                Float.valueOf(v6), Float.valueOf(v7), Float.valueOf(v8), Float.valueOf(v9), Float.valueOf(v10));
    }

    /**
     * Clamps a gain value to the range [-12, 12].
     */
    public static float clampGain(float value) {
        float minValue = -12.0f;
        float maxValue = 12.0f;
        // For example, 15 becomes 12 and -20 becomes -12; NaN fails both comparisons and comes
        // back as NaN.
        if (value < minValue) {
            value = minValue;
        }
        if (value > maxValue) {
            value = maxValue;
        }
        return value;
    }

    /**
     * Shows these gains (dB) on the bars, each held within [-12, 12]; bands past the end of gains
     * keep their place. Nothing is reported to the listener.
     */
    public void setDefaultValues(float[] gains) {
        VerticalRangeSeekBar[] bars = {seekBar1, seekBar2, seekBar3, seekBar4, seekBar5,
                seekBar6, seekBar7, seekBar8, seekBar9, seekBar10};
        // A null array changes nothing; a shorter array, such as length 4, moves only the first
        // four bars, and entries past ten are ignored.
        for (int i = 0; gains != null && i < bars.length && i < gains.length; i++) {
            // Gain -5 becomes progress 7, and gain 20 is clamped to 12 and becomes progress 24;
            // onRangeChanged is empty here, so nothing reaches the listener.
            bars[i].setProgress(clampGain(gains[i]) + 12f);
        }
    }

    public final void refreshValues() {
        if (listener != null) {
            // Values are read but not used
            List<Float> values = getValues();
        }
    }
}
