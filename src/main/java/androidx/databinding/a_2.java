package androidx.databinding;

import android.content.Context;
import android.util.TypedValue;

/** Merged small helpers of the app; {@link #dpToPx} turns density-independent pixels into pixels. */
public class a_2 {

    /** dp in pixels of the context's screen, e.g. 8 dp is 24 px at density 3. */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
