// Stand-in for the yscoco util library (com.yscoco.lib.util): no registry serves it, so this is
// written from the app's own calls, with only the members the app uses.
package com.yscoco.lib.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String msg) {
        displayToast(context, Toast.LENGTH_SHORT, msg);
    }

    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public static void displayToast(Context context, int duration, String msg) {
        Toast.makeText(context, msg, duration).show();
    }
}
