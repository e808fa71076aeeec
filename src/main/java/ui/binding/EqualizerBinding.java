package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenritec.audio.ui.widget.EqSeekBarView;
import com.hjq.shape.view.ShapeButton;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

/**
 * Holds the views of an equalizer screen: nine ShapeButtons, an EqSeekBarView, a nested controls
 * ConstraintLayout and the shared title include.
 */
public final class EqualizerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton buttonOne;

    @NonNull
    public final ShapeButton buttonTwo;

    @NonNull
    public final ShapeButton buttonThree;

    @NonNull
    public final ShapeButton buttonFour;

    @NonNull
    public final ShapeButton buttonFive;

    @NonNull
    public final ShapeButton buttonSix;

    @NonNull
    public final ShapeButton buttonSeven;

    @NonNull
    public final ShapeButton buttonEight;

    @NonNull
    public final ShapeButton buttonNine;

    /**
     * A second ConstraintLayout, separate from root. getRoot never returns this one.
     */
    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final EqSeekBarView equalizerView;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    /**
     * The nine buttons share a type, so their order here alone decides which view lands in
     * buttonOne through buttonNine. Nothing checks it.
     */
    public EqualizerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton buttonOne,
            @NonNull ShapeButton buttonTwo,
            @NonNull ShapeButton buttonThree,
            @NonNull ShapeButton buttonFour,
            @NonNull ShapeButton buttonFive,
            @NonNull ShapeButton buttonSix,
            @NonNull ShapeButton buttonSeven,
            @NonNull ShapeButton buttonEight,
            @NonNull ShapeButton buttonNine,
            @NonNull ConstraintLayout controlsLayout,
            @NonNull EqSeekBarView equalizerView,
            @NonNull IncludeTitleBinding includedBinding) {
        this.root = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.buttonEight = buttonEight;
        this.buttonNine = buttonNine;
        this.controlsLayout = controlsLayout;
        this.equalizerView = equalizerView;
        this.includedBinding = includedBinding;
    }

    /**
     * Returns the outer root passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
