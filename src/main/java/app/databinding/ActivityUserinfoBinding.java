/*
 * Inflates the profile screen layout, looks up each required child by id and fails at once if any
 * is absent, then wraps the title include in its own binding. Callers call inflate, pass getRoot
 * to the screen, and read the final fields afterwards; every field is set once and never null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.audio.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

import common.IncludeTitleBinding;

/**
 * Holds the views of the profile screen (layout activity_userinfo): the title bar, the six rows and the avatar,
 * nickname and phone they show.
 */
public final class ActivityUserinfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final IncludeTitleBinding includeTitle;
    @NonNull
    public final ShapeConstraintLayout sclAvatar;
    @NonNull
    public final ShapeConstraintLayout sclNickname;
    @NonNull
    public final ShapeConstraintLayout sclPhoneNumber;
    @NonNull
    public final ShapeConstraintLayout sclPassword;
    @NonNull
    public final ShapeConstraintLayout sclDeactivateAccount;
    @NonNull
    public final ShapeConstraintLayout sclLogout;
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final TextView tvNicknameResult;
    @NonNull
    public final TextView tvPhoneNumberResult;

    /**
     * Private, so inflate is the only way to build one and every field comes from a checked
     * lookup.
     */
    private ActivityUserinfoBinding(@NonNull ConstraintLayout root, @NonNull IncludeTitleBinding includeTitle,
                                    @NonNull ShapeConstraintLayout sclAvatar, @NonNull ShapeConstraintLayout sclNickname,
                                    @NonNull ShapeConstraintLayout sclPhoneNumber,
                                    @NonNull ShapeConstraintLayout sclPassword,
                                    @NonNull ShapeConstraintLayout sclDeactivateAccount,
                                    @NonNull ShapeConstraintLayout sclLogout, @NonNull ImageView ivUser,
                                    @NonNull TextView tvNicknameResult, @NonNull TextView tvPhoneNumberResult) {
        this.root = root;
        this.includeTitle = includeTitle;
        this.sclAvatar = sclAvatar;
        this.sclNickname = sclNickname;
        this.sclPhoneNumber = sclPhoneNumber;
        this.sclPassword = sclPassword;
        this.sclDeactivateAccount = sclDeactivateAccount;
        this.sclLogout = sclLogout;
        this.ivUser = ivUser;
        this.tvNicknameResult = tvNicknameResult;
        this.tvPhoneNumberResult = tvPhoneNumberResult;
    }

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false the layout's root view is returned unattached; its
        // layout parameters are set only when the screen attaches it.
        View view = inflater.inflate(R.layout.activity_userinfo, null, false);
        // Kept as a plain View because the included title has its own binding, built from it by
        // IncludeTitleBinding.bind below.
        View title = ViewBindings.findChildViewById(view, R.id.include_title);
        ShapeConstraintLayout sclAvatar = ViewBindings.findChildViewById(view, R.id.scl_avatar);
        ShapeConstraintLayout sclNickname = ViewBindings.findChildViewById(view, R.id.scl_nickname);
        ShapeConstraintLayout sclPhoneNumber = ViewBindings.findChildViewById(view, R.id.scl_phone_number);
        ShapeConstraintLayout sclPassword = ViewBindings.findChildViewById(view, R.id.scl_password);
        ShapeConstraintLayout sclDeactivate = ViewBindings.findChildViewById(view, R.id.scl_deactivate_account);
        ShapeConstraintLayout sclLogout = ViewBindings.findChildViewById(view, R.id.scl_logout);
        ImageView ivUser = ViewBindings.findChildViewById(view, R.id.iv_user);
        TextView tvNickname = ViewBindings.findChildViewById(view, R.id.tv_nickname_result);
        TextView tvPhone = ViewBindings.findChildViewById(view, R.id.tv_phone_number_result);
        // All ten lookups are checked together; the exception message names the layout but not
        // which id was missing.
        if (title == null || sclAvatar == null || sclNickname == null || sclPhoneNumber == null || sclPassword == null
                || sclDeactivate == null || sclLogout == null || ivUser == null || tvNickname == null || tvPhone == null) {
            throw new NullPointerException("Missing required view in activity_userinfo");
        }
        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // throws ClassCastException here.
        return new ActivityUserinfoBinding((ConstraintLayout) view, IncludeTitleBinding.bind(title), sclAvatar,
                sclNickname, sclPhoneNumber, sclPassword, sclDeactivate, sclLogout, ivUser, tvNickname, tvPhone);
    }

    @Override
    @NonNull
    public View getRoot() {
        // The view to hand to setContentView; the other fields are its descendants.
        return root;
    }
}
