/*
 * Bundles the views of an entry form into typed final fields that only the constructor fills: two
 * text fields, an enter button, two labels, two divider views and the shared title include.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeButton;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton btnEnter;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etUserIdPhone;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvGetVerificationCode;

    /**
     * Typed as plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    /**
     * etCode and etUserIdPhone are both EditText, tvAreaCode and tvGetVerificationCode are both
     * TextView, and viewLine and viewLine2 are both View, so argument order alone keeps each pair
     * apart.
     */
    public InputFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton btnEnter,
            @NonNull EditText etCode,
            @NonNull EditText etUserIdPhone,
            @NonNull IncludeTitleBinding includedBinding,
            @NonNull TextView tvAreaCode,
            @NonNull TextView tvGetVerificationCode,
            @NonNull View viewLine,
            @NonNull View viewLine2) {
        this.root = rootView;
        this.btnEnter = btnEnter;
        this.etCode = etCode;
        this.etUserIdPhone = etUserIdPhone;
        this.includedBinding = includedBinding;
        this.tvAreaCode = tvAreaCode;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
    }

    /**
     * Returns the root passed first to the constructor, typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
