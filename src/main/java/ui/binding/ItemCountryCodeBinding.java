/*
 * Bundles one country-code row's root ConstraintLayout with its country-name and phone-code
 * TextViews, so code filling a row can set both texts directly.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one row of the country code list (layout item_country_code).
 */
public final class ItemCountryCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView countryName;
    @NonNull
    public final TextView phoneCode;

    /**
     * Both texts are TextViews, so swapping the two arguments compiles but puts the name where the
     * code belongs.
     */
    public ItemCountryCodeBinding(@NonNull ConstraintLayout root, @NonNull TextView countryName,
                                  @NonNull TextView phoneCode) {
        this.root = root;
        this.countryName = countryName;
        this.phoneCode = phoneCode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
