/*
 * Inflates the new-products layout and holds its title bar binding and its two lists. inflate
 * looks up each view by id and throws if any one is missing. Only after that check does it build
 * the binding, so a binding returned from inflate always has all three views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenritec.audio.R;

import common.IncludeTitleBinding;

/**
 * The new products screen (layout activity_new_product_release): title bar, the category row and the
 * products of the selected category.
 */
public final class ActivityNewProductReleaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final RecyclerView rvTypeList;

    @NonNull
    public final RecyclerView rvDeviceList;

    public ActivityNewProductReleaseBinding(@NonNull ConstraintLayout root, @NonNull IncludeTitleBinding includeTitle,
                                            @NonNull RecyclerView rvTypeList, @NonNull RecyclerView rvDeviceList) {
        this.root = root;
        this.includeTitle = includeTitle;
        this.rvTypeList = rvTypeList;
        this.rvDeviceList = rvDeviceList;
    }

    @NonNull
    public static ActivityNewProductReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false. The root is therefore
        // attached to nothing, and the root's XML layout params are not applied until the caller
        // adds it somewhere.
        View root = inflater.inflate(R.layout.activity_new_product_release, null, false);
        View title = root.findViewById(R.id.include_title);
        RecyclerView rvTypeList = root.findViewById(R.id.rv_type_list);
        RecyclerView rvDeviceList = root.findViewById(R.id.rv_device_list);
        // A missing id means the layout and this class disagree. Failing here gives a clear
        // message instead of a null dereference later on.
        if (title == null || rvTypeList == null || rvDeviceList == null) {
            throw new NullPointerException("Missing required view in activity_new_product_release");
        }
        // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new ActivityNewProductReleaseBinding((ConstraintLayout) root, IncludeTitleBinding.bind(title),
                rvTypeList, rvDeviceList);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
