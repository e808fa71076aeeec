/*
 * Bundles the root ConstraintLayout of a password screen with fourteen child references as final
 * fields. These are four EditTexts (phone, code and the password typed twice), two preview
 * ImageViews, the area-code and get-code TextViews, four divider Views, the enter ShapeButton and
 * a nested title binding. The constructor only stores what it is given. getRoot returns the root
 * for display.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;

import common.IncludeTitleBinding;

/**
 * Holds the views of the forgotten / change password screen (layout activity_forget_password).
 */
public final class ForgetPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeButton btnEnter;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPassword2;
    @NonNull
    public final EditText etUserIdPhone;
    /**
     * Unlike the other fields this is a binding object, not a View, so the title's own views are
     * reached through it rather than through this class.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;
    @NonNull
    public final ImageView ivPasswordPreview;
    @NonNull
    public final ImageView ivPasswordPreview2;
    @NonNull
    public final TextView tvAreaCode;
    @NonNull
    public final TextView tvGetVerificationCode;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final View viewLine3;
    @NonNull
    public final View viewLine4;

    /**
     * Fifteen parameters are matched to fields only by position, and many share a type (four
     * EditTexts, four Views, two ImageViews). A swap still compiles, so callers must keep this
     * exact order.
     */
    public ForgetPasswordBinding(@NonNull ConstraintLayout root, @NonNull ShapeButton btnEnter,
                                 @NonNull EditText etCode, @NonNull EditText etPassword,
                                 @NonNull EditText etPassword2, @NonNull EditText etUserIdPhone,
                                 @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivPasswordPreview,
                                 @NonNull ImageView ivPasswordPreview2, @NonNull TextView tvAreaCode,
                                 @NonNull TextView tvGetVerificationCode, @NonNull View viewLine,
                                 @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4) {
        this.root = root;
        this.btnEnter = btnEnter;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPassword2 = etPassword2;
        this.etUserIdPhone = etUserIdPhone;
        this.includeTitle = includeTitle;
        this.ivPasswordPreview = ivPasswordPreview;
        this.ivPasswordPreview2 = ivPasswordPreview2;
        this.tvAreaCode = tvAreaCode;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
