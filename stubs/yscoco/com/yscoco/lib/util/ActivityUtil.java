// Stand-in for the yscoco util library (com.yscoco.lib.util): no registry serves it, so this is
// written from the app's own calls, with only the members the app uses.
package com.yscoco.lib.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Starts screens. */
public final class ActivityUtil {
    private ActivityUtil() {
    }

    public static void jump(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens this app's page in the installed app market. */
    public static void jumpMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.error("ActivityUtil", "no app market: " + e.getMessage());
        }
    }
}
