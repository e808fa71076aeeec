/*
 * Inflates the Home tab layout and holds its banner area, device list, empty-device text,
 * add-device and Bluetooth settings texts, and product list as final fields. inflate builds the
 * view tree first, then looks up each child by id through require, which throws as soon as any of
 * them is absent, so a returned binding always has every field set. require is package-visible and
 * SearchBinding uses it as well.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.audio.R;
import com.youth.banner.Banner;

/**
 * The views of the Home tab (layout fragment_home): wallpaper banner, my earbuds, add device, Bluetooth settings,
 * products.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The inflated layout's top view, cast to NestedScrollView in inflate and handed out by
     * getRoot.
     */
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final ConstraintLayout clBanner;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView tvBluetoothSettings;
    @NonNull
    public final TextView tvAddDevice;
    @NonNull
    public final TextView tvNoDevice;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final TextView tvProductTitle;
    @NonNull
    public final RecyclerView rvProduct;

    private FragmentHomeBinding(@NonNull NestedScrollView root, @NonNull ConstraintLayout clBanner,
                                @NonNull Banner banner, @NonNull TextView tvBluetoothSettings,
                                @NonNull TextView tvAddDevice, @NonNull TextView tvNoDevice,
                                @NonNull RecyclerView rvDevice, @NonNull TextView tvProductTitle,
                                @NonNull RecyclerView rvProduct) {
        this.root = root;
        this.clBanner = clBanner;
        this.banner = banner;
        this.tvBluetoothSettings = tvBluetoothSettings;
        this.tvAddDevice = tvAddDevice;
        this.tvNoDevice = tvNoDevice;
        this.rvDevice = rvDevice;
        this.tvProductTitle = tvProductTitle;
        this.rvProduct = rvProduct;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the caller adds the returned root to parent itself; parent is
        // used here only to build the root's layout params and may be null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // The layout's top view must be a NestedScrollView, or this cast throws
        // ClassCastException; the banner field is looked up under the id home_banner.
        return new FragmentHomeBinding((NestedScrollView) root,
                require(root, R.id.cl_banner), require(root, R.id.home_banner),
                require(root, R.id.tv_bluetooth_settings), require(root, R.id.tv_add_device),
                require(root, R.id.tv_no_device), require(root, R.id.rv_device),
                require(root, R.id.tv_product_title), require(root, R.id.rv_product));
    }

    /**
     * The type T is inferred from the constructor parameter at each call, so a view of the wrong
     * class passes this cast and only fails with ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        T view = (T) ViewBindings.findChildViewById(root, id);
        // A missing id throws at once, with the resource's full name in the message, instead of
        // leaving a null field.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
