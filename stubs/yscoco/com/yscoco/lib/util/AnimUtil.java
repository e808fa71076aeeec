// Stand-in for the yscoco util library (com.yscoco.lib.util): no registry serves it, so this is
// written from the app's own calls, with only the members the app uses.
package com.yscoco.lib.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/** Small view animations. */
public final class AnimUtil {
    private AnimUtil() {
    }

    /** Spins the view about its centre without end, one turn every seconds seconds. */
    public static void startRotateAnimation(ImageView view, float seconds) {
        if (view == null) {
            return;
        }
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration((long) (seconds * 1000));
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotate);
    }

    public static void stopAnimation(ImageView view) {
        view.clearAnimation();
    }

    /** A short sideways shake that draws the eye to the view. */
    public static void jitterView(View view) {
        TranslateAnimation shake = new TranslateAnimation(0f, 10f, 0f, 0f);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }
}
