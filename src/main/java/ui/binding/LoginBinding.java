/*
 * Bundles the root NestedScrollView of a login screen with thirteen child references as final
 * fields. These are the login ShapeButton, the phone and password EditTexts, two ImageViews, the
 * agreement LinearLayout, five TextViews and two divider Views. The constructor stores them as
 * given. getRoot returns the scroll view typed as View.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;

/**
 * Holds the views of the login screen (layout activity_login) that LoginActivity looks up.
 */
public final class LoginBinding implements ViewBinding {
    /**
     * Kept as NestedScrollView, so code that scrolls the form can use this field without a cast,
     * while getRoot hands out the same object as a plain View.
     */
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final ShapeButton btnLogin;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUserIdPhone;
    @NonNull
    public final ImageView ivAgreement;
    @NonNull
    public final ImageView ivPasswordPreview;
    @NonNull
    public final LinearLayout llAgreement;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvAreaCode;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvGoToRegister;
    @NonNull
    public final TextView tvGuest;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLine2;

    /**
     * Fourteen parameters are bound by position only. The five TextViews, and likewise the two
     * Views, can be swapped without a compile error, so callers must follow the field order.
     */
    public LoginBinding(@NonNull NestedScrollView root, @NonNull ShapeButton btnLogin, @NonNull EditText etPassword,
                        @NonNull EditText etUserIdPhone, @NonNull ImageView ivAgreement,
                        @NonNull ImageView ivPasswordPreview, @NonNull LinearLayout llAgreement,
                        @NonNull TextView tvAgreement, @NonNull TextView tvAreaCode, @NonNull TextView tvForget,
                        @NonNull TextView tvGoToRegister, @NonNull TextView tvGuest, @NonNull View viewLine,
                        @NonNull View viewLine2) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUserIdPhone = etUserIdPhone;
        this.ivAgreement = ivAgreement;
        this.ivPasswordPreview = ivPasswordPreview;
        this.llAgreement = llAgreement;
        this.tvAgreement = tvAgreement;
        this.tvAreaCode = tvAreaCode;
        this.tvForget = tvForget;
        this.tvGoToRegister = tvGoToRegister;
        this.tvGuest = tvGuest;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
