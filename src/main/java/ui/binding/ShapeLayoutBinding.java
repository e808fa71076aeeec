/*
 * Holds the views of a screen as typed final fields: left and right ear buttons, four shaped rows
 * for single, double and triple click and long press, and the title include.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

public final class ShapeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton btnLeftEar;

    @NonNull
    public final ShapeButton btnRightEar;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    @NonNull
    public final ShapeConstraintLayout sclDoubleClick;

    @NonNull
    public final ShapeConstraintLayout sclLongPress;

    @NonNull
    public final ShapeConstraintLayout sclSingleClick;

    @NonNull
    public final ShapeConstraintLayout sclTripleClick;

    /**
     * The four ShapeConstraintLayouts come in alphabetical order (double click, long press, single
     * click, triple click), not by click count. Because they share a type, a misordered call still
     * compiles.
     */
    public ShapeLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton btnLeftEar,
            @NonNull ShapeButton btnRightEar,
            @NonNull IncludeTitleBinding includedBinding,
            @NonNull ShapeConstraintLayout sclDoubleClick,
            @NonNull ShapeConstraintLayout sclLongPress,
            @NonNull ShapeConstraintLayout sclSingleClick,
            @NonNull ShapeConstraintLayout sclTripleClick) {
        // Stores each argument as given, with no null checks.
        this.root = rootView;
        this.btnLeftEar = btnLeftEar;
        this.btnRightEar = btnRightEar;
        this.includedBinding = includedBinding;
        this.sclDoubleClick = sclDoubleClick;
        this.sclLongPress = sclLongPress;
        this.sclSingleClick = sclSingleClick;
        this.sclTripleClick = sclTripleClick;
    }

    /**
     * Returns root, typed as View for the ViewBinding contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
