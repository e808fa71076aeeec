package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

/**
 * Holds only the root and the shared title include.
 */
public final class MinimalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    public MinimalBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IncludeTitleBinding includedBinding) {
        this.root = rootView;
        this.includedBinding = includedBinding;
    }

    /**
     * Returns the root given to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
