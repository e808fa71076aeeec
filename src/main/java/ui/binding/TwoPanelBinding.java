/*
 * Holds the views of a screen in typed final fields: two shaped rows, one for email and one for a
 * phone number, and the title include.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

public final class TwoPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    @NonNull
    public final ShapeLinearLayout llEmail;

    @NonNull
    public final ShapeLinearLayout llPhoneNumber;

    /**
     * llEmail and llPhoneNumber are both ShapeLinearLayout, so only argument order tells them
     * apart.
     */
    public TwoPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IncludeTitleBinding includedBinding,
            @NonNull ShapeLinearLayout llEmail,
            @NonNull ShapeLinearLayout llPhoneNumber) {
        this.root = rootView;
        this.includedBinding = includedBinding;
        this.llEmail = llEmail;
        this.llPhoneNumber = llPhoneNumber;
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
