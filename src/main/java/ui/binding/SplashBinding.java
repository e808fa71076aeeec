/*
 * Holds the views of a splash screen behind a private constructor, so inflate is the only way to
 * get one. inflate creates the layout without a parent and finds the four child views with
 * ViewUtils.findViewByIdRecursive. It casts each to its field's type before storing it. getRoot
 * returns the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenritec.audio.R;

import app.view.ViewUtils;

/**
 * Holds the views of the splash screen: the logo placeholder, the ad image, the ad video surface and the skip text.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView placeholder;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SurfaceView videoSurface;

    @NonNull
    public final TextView skipText;

    /**
     * Private, so every instance comes from inflate, which alone fixes the argument order of the
     * two same-typed ImageViews.
     */
    private SplashBinding(@NonNull ConstraintLayout root, @NonNull ImageView placeholder,
                          @NonNull ImageView coverImage, @NonNull SurfaceView videoSurface,
                          @NonNull TextView skipText) {
        this.root = root;
        this.placeholder = placeholder;
        this.coverImage = coverImage;
        this.videoSurface = videoSurface;
        this.skipText = skipText;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_splash, null, false);
        // Each lookup result is cast straight to its field's type and passed on. A view of another
        // class throws ClassCastException at its cast, and the inflated root must be a
        // ConstraintLayout.
        return new SplashBinding((ConstraintLayout) view,
                (ImageView) ViewUtils.findViewByIdRecursive(R.id.iv_placeholder, view),
                (ImageView) ViewUtils.findViewByIdRecursive(R.id.iv_cover, view),
                (SurfaceView) ViewUtils.findViewByIdRecursive(R.id.sv_video, view),
                (TextView) ViewUtils.findViewByIdRecursive(R.id.tv_skip, view));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
