// Stand-in for the vertical range seek bar (com.jaygoo.widget, RangeSeekBar): published only on
// JitPack, which this build can't reach. Written from EqSeekBarView's calls: one thumb whose
// value stays in [min, max], dragged up and down, reporting changes to its listener.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical slider: the bottom is min, the top is max. The range comes from the layout's
 * app:rsb_min and app:rsb_max (float attributes the app declares), else 0 to 100.
 */
public class VerticalRangeSeekBar extends View {
    /**
     * Only one thumb exists here, so onRangeChanged reports its value as both left and right; the
     * library's RangeSeekBar also keeps a right thumb (getRightSeekBar) for its range mode.
     */
    private final SeekBar leftSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private OnRangeChangedListener listener;

    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = readFloat(context, attrs, "rsb_min", min);
        max = readFloat(context, attrs, "rsb_max", max);
        leftSeekBar.progress = min;
    }

    private static float readFloat(Context context, AttributeSet attrs, String name, float defValue) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return a.getFloat(0, defValue);
        } finally {
            a.recycle();
        }
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to value, held within [min, max]. */
    public void setProgress(float value) {
        setValue(value, false);
    }

    private void setValue(float value, boolean fromUser) {
        leftSeekBar.progress = Math.max(min, Math.min(max, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, leftSeekBar.progress, fromUser);
        }
    }

    private float valueAt(float y) {
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return leftSeekBar.progress;
        }
        return max - (y - top) / height * (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                setValue(valueAt(event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(valueAt(event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setValue(valueAt(event.getY()), true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float y = max == min ? bottom : bottom - (leftSeekBar.progress - min) / (max - min) * (bottom - top);
        // Stroke width and colours are fixed here, where the library reads its track colours and
        // thumb drawable from layout attributes such as rsb_progress_color.
        paint.setStrokeWidth(6f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(cx, top, cx, bottom, paint);
        paint.setColor(isEnabled() ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
        canvas.drawLine(cx, y, cx, bottom, paint);
        canvas.drawCircle(cx, y, Math.min(cx, 24f), paint);
    }
}
