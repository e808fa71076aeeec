/*
 * Bundles the root ConstraintLayout of a device pop-up with its connect ShapeButton, two
 * ImageViews and two TextViews as final fields. The pop-up's code can then set the image, battery
 * text and title, and wire the button and close icon, without any lookups. getRoot returns the
 * root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;

/**
 * The views of the device pop-up (layout dialog_device_pop): enter/connect button, product image, close icon,
 * battery and title.
 */
public final class DeviceDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeButton btnConnect;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final ImageView ivX;
    @NonNull
    public final TextView tvBattery;
    @NonNull
    public final TextView tvTitle;

    /**
     * ivProduct and ivX are both ImageViews, as are tvBattery and tvTitle, so argument order alone
     * decides which view lands in which field.
     */
    public DeviceDialogBinding(@NonNull ConstraintLayout root, @NonNull ShapeButton btnConnect,
                               @NonNull ImageView ivProduct, @NonNull ImageView ivX, @NonNull TextView tvBattery,
                               @NonNull TextView tvTitle) {
        this.root = root;
        this.btnConnect = btnConnect;
        this.ivProduct = ivProduct;
        this.ivX = ivX;
        this.tvBattery = tvBattery;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
