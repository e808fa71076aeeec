/*
 * Holds a screen that has only a root layout and the shared title include, and builds itself from
 * that layout through inflate.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.resource.IdResources;
import app.resource.LayoutResources;
import app.view.ViewUtils;
import common.IncludeTitleBinding;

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
     * Inflates the product manual screen (layout activity_product_manual).
     */
    @NonNull
    public static MinimalBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view unattached, so the caller must add
        // it to a window or parent.
        View root = inflater.inflate(LayoutResources.activity_product_manual, null, false);
        View include = ViewUtils.findViewByIdRecursive(IdResources.include_title, root);
        // Fails fast and names the missing id through getResourceName, instead of returning a
        // binding without a title.
        if (include == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(IdResources.include_title));
        }
        // The cast needs the layout's top view to be a ConstraintLayout; any other type throws
        // ClassCastException here.
        return new MinimalBinding((ConstraintLayout) root, IncludeTitleBinding.bind(include));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
