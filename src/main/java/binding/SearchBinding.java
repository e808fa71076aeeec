/*
 * Inflates the device search screen and holds its back button, title, scan animation image, tips
 * text and list of found devices. inflate builds the tree, then resolves each child through
 * FragmentHomeBinding.require, so a missing id throws NullPointerException and no partly filled
 * binding is returned. getRoot returns the ConstraintLayout at the top of the layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenritec.audio.R;

/**
 * The views of the device search screen (layout activity_search): title bar, scan animation, tips, found earbuds.
 */
public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    /**
     * Looked up under iv_search_anim; it is a plain ImageView, and the animation on it is not set
     * up here.
     */
    @NonNull
    public final ImageView loadingAnimation;
    @NonNull
    public final TextView tvSearchTips;
    /**
     * Looked up under rv_search_device, not the rv_device id that the Home tab uses.
     */
    @NonNull
    public final RecyclerView rvDevice;

    private SearchBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
                          @NonNull ImageView loadingAnimation, @NonNull TextView tvSearchTips,
                          @NonNull RecyclerView rvDevice) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.loadingAnimation = loadingAnimation;
        this.tvSearchTips = tvSearchTips;
        this.rvDevice = rvDevice;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are built for the root, so the root's layout_width
        // and layout_height from the XML are not applied until it is added to a parent;
        // attachToRoot is false.
        View root = inflater.inflate(R.layout.activity_search, null, false);
        // The top view must be a ConstraintLayout, or the cast throws ClassCastException.
        return new SearchBinding((ConstraintLayout) root,
                FragmentHomeBinding.require(root, R.id.iv_back), FragmentHomeBinding.require(root, R.id.tv_title),
                FragmentHomeBinding.require(root, R.id.iv_search_anim),
                FragmentHomeBinding.require(root, R.id.tv_search_tips),
                FragmentHomeBinding.require(root, R.id.rv_search_device));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
