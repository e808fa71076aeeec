/*
 * Holds the views of a screen with two text labels and the shared title include. The constructor
 * fills each final field as given.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvVersion;

    /**
     * tvEmail and tvVersion are both TextView, so swapping the arguments still compiles and fills
     * the wrong fields.
     */
    public TwoTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IncludeTitleBinding includedBinding,
            @NonNull TextView tvEmail,
            @NonNull TextView tvVersion) {
        this.root = rootView;
        this.includedBinding = includedBinding;
        this.tvEmail = tvEmail;
        this.tvVersion = tvVersion;
    }

    /**
     * Returns root, typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
