/*
 * Bundles the root ConstraintLayout of the Mine tab with twelve child references as final fields.
 * These are the user ShapeableImageView, six ShapeConstraintLayout rows, one Switch and four
 * TextViews. The constructor takes them in field order and stores them unchanged. getRoot returns
 * the root typed as a plain View.
 */
package ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * The Mine tab (layout fragment_mine): user header, settings rows, pop-up switch, language and version.
 */
public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView ivUser;

    /**
     * The six scl rows share one type, so each field only means whatever view the constructor's
     * caller passed in that slot.
     */
    @NonNull
    public final ShapeConstraintLayout sclAboutUs;

    @NonNull
    public final ShapeConstraintLayout sclContactCustomerService;

    @NonNull
    public final ShapeConstraintLayout sclLanguage;

    @NonNull
    public final ShapeConstraintLayout sclPrivacyPolicy;

    @NonNull
    public final ShapeConstraintLayout sclUserAgreement;

    @NonNull
    public final ShapeConstraintLayout sclUserInfo;

    /**
     * A platform android.widget.Switch, so its on or off state is read and changed through
     * isChecked and setChecked on this field.
     */
    @NonNull
    public final Switch swPopupEnable;

    @NonNull
    public final TextView tvLanguageResult;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvVersion;

    /**
     * Thirteen parameters in field order: root, user image, the six rows, the switch, then the
     * language result, nickname, phone and version texts. A swap among same-typed ones compiles
     * silently.
     */
    public FragmentMineBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView ivUser, @NonNull ShapeConstraintLayout sclAboutUs, @NonNull ShapeConstraintLayout sclContactCustomerService, @NonNull ShapeConstraintLayout sclLanguage, @NonNull ShapeConstraintLayout sclPrivacyPolicy, @NonNull ShapeConstraintLayout sclUserAgreement, @NonNull ShapeConstraintLayout sclUserInfo, @NonNull Switch swPopupEnable, @NonNull TextView tvLanguageResult, @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView tvVersion) {
        this.root = root;
        this.ivUser = ivUser;
        this.sclAboutUs = sclAboutUs;
        this.sclContactCustomerService = sclContactCustomerService;
        this.sclLanguage = sclLanguage;
        this.sclPrivacyPolicy = sclPrivacyPolicy;
        this.sclUserAgreement = sclUserAgreement;
        this.sclUserInfo = sclUserInfo;
        this.swPopupEnable = swPopupEnable;
        this.tvLanguageResult = tvLanguageResult;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
