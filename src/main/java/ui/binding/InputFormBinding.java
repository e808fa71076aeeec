package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeButton;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

/**
 * Holds the views of a two-field input form: two EditTexts with their labels and divider views, a
 * submit button and the shared title include.
 */
public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton submitButton;

    @NonNull
    public final EditText inputFirst;

    @NonNull
    public final EditText inputSecond;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    /**
     * The two inputs share a type, as do the labels and the dividers. Swapped arguments still
     * compile but land in the wrong fields.
     */
    public InputFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton submitButton,
            @NonNull EditText inputFirst,
            @NonNull EditText inputSecond,
            @NonNull IncludeTitleBinding includedBinding,
            @NonNull TextView labelFirst,
            @NonNull TextView labelSecond,
            @NonNull View dividerFirst,
            @NonNull View dividerSecond) {
        this.root = rootView;
        this.submitButton = submitButton;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.includedBinding = includedBinding;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
