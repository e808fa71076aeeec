package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

/**
 * Holds two ShapeButtons, four ShapeConstraintLayout sections and the shared title include under
 * one ConstraintLayout root.
 */
public final class ShapeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton buttonOne;

    @NonNull
    public final ShapeButton buttonTwo;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    @NonNull
    public final ShapeConstraintLayout sectionOne;

    @NonNull
    public final ShapeConstraintLayout sectionTwo;

    @NonNull
    public final ShapeConstraintLayout sectionThree;

    @NonNull
    public final ShapeConstraintLayout sectionFour;

    /**
     * The sections share one type, as do the buttons, so argument order alone decides which view
     * each field holds.
     */
    public ShapeLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton buttonOne,
            @NonNull ShapeButton buttonTwo,
            @NonNull IncludeTitleBinding includedBinding,
            @NonNull ShapeConstraintLayout sectionOne,
            @NonNull ShapeConstraintLayout sectionTwo,
            @NonNull ShapeConstraintLayout sectionThree,
            @NonNull ShapeConstraintLayout sectionFour) {
        this.root = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.includedBinding = includedBinding;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
    }

    /**
     * Returns root, not one of the sections.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
