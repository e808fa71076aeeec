package androidx.databinding;

import android.content.Context;

/**
 * Screen-size helpers of the layouts.
 */
public final class a_2 {
    private a_2() {
    }

    /** dp to px on this context's display, e.g. 6 dp at density 3 is 18 px. */
    public static float o(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
