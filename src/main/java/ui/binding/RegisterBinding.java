/*
 * Builds and holds the views of a register screen. inflate creates the layout, finds nine views
 * below its root by id, stops if any is missing, and passes the title view through
 * IncludeTitleBinding.bind before calling the constructor. The public constructor also accepts
 * views found elsewhere.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.audio.R;

import com.hjq.shape.view.ShapeButton;

import common.IncludeTitleBinding;

/**
 * Holds the views of the register screen (layout activity_register): area code, phone, code, password with its
 * visibility toggle, the register button and the link back to login.
 */
public final class RegisterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final IncludeTitleBinding includeTitle;
    /**
     * Filled from the view with id tv_area_code. Several fields here have names that differ from
     * their layout ids, so match them by the lookups in inflate, not by name.
     */
    @NonNull
    public final TextView countryCodeView;
    @NonNull
    public final EditText etUserIdPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvGetVerificationCode;
    /**
     * Comes from et_password, and visibilityToggle comes from iv_password_preview.
     */
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView visibilityToggle;
    @NonNull
    public final ShapeButton btnRegister;
    @NonNull
    public final TextView tvGoToLogin;

    public RegisterBinding(@NonNull ConstraintLayout root, @NonNull IncludeTitleBinding includeTitle,
                           @NonNull TextView countryCodeView, @NonNull EditText etUserIdPhone,
                           @NonNull EditText etCode, @NonNull TextView tvGetVerificationCode,
                           @NonNull EditText passwordInput, @NonNull ImageView visibilityToggle,
                           @NonNull ShapeButton btnRegister, @NonNull TextView tvGoToLogin) {
        this.root = root;
        this.includeTitle = includeTitle;
        this.countryCodeView = countryCodeView;
        this.etUserIdPhone = etUserIdPhone;
        this.etCode = etCode;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.passwordInput = passwordInput;
        this.visibilityToggle = visibilityToggle;
        this.btnRegister = btnRegister;
        this.tvGoToLogin = tvGoToLogin;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the root
        // goes. With a null parent, the layout params written on the root element are not applied.
        View view = inflater.inflate(R.layout.activity_register, null, false);
        // Each lookup searches below the root, and its result type is inferred from the variable
        // it is assigned to. A view of another class therefore throws ClassCastException at that
        // assignment.
        View title = ViewBindings.findChildViewById(view, R.id.include_title);
        TextView countryCode = ViewBindings.findChildViewById(view, R.id.tv_area_code);
        EditText phone = ViewBindings.findChildViewById(view, R.id.et_user_id_phone);
        EditText code = ViewBindings.findChildViewById(view, R.id.et_code);
        TextView getCode = ViewBindings.findChildViewById(view, R.id.tv_get_verification_code);
        EditText password = ViewBindings.findChildViewById(view, R.id.et_password);
        ImageView toggle = ViewBindings.findChildViewById(view, R.id.iv_password_preview);
        ShapeButton register = ViewBindings.findChildViewById(view, R.id.btn_register);
        TextView goToLogin = ViewBindings.findChildViewById(view, R.id.tv_go_to_login);
        // Every lookup is checked before anything is built. For example, if the layout lacks
        // btn_register, register is null and this throws, so no half-filled binding is returned.
        if (title == null || countryCode == null || phone == null || code == null || getCode == null
                || password == null || toggle == null || register == null || goToLogin == null) {
            throw new NullPointerException("Missing required view in activity_register");
        }
        // The root cast expects the layout's top element to be a ConstraintLayout. Any other root
        // class throws ClassCastException here.
        return new RegisterBinding((ConstraintLayout) view, IncludeTitleBinding.bind(title), countryCode, phone, code,
                getCode, password, toggle, register, goToLogin);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
