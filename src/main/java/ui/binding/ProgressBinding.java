package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.hjq.shape.view.ShapeButton;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

/**
 * Holds the views of a progress screen: a Material LinearProgressIndicator, three text views, a
 * LinearLayout container, an action button and the title include.
 */
public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton actionButton;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView statusView;

    /**
     * titleView, subtitleView and statusView share a type, so their argument order alone decides
     * which field each one fills.
     */
    public ProgressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton actionButton,
            @NonNull IncludeTitleBinding includedBinding,
            @NonNull LinearLayout containerLayout,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView statusView) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.includedBinding = includedBinding;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
    }

    /**
     * Returns root, the ConstraintLayout given first.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
