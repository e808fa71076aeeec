/*
 * Holds the Mall tab's views: banner containers, the new-products and video-tutorial containers, a
 * nested video-row binding, the product list and the image banner. Nothing is inflated or looked
 * up here; the caller passes in views it has already found, and getRoot returns the
 * NestedScrollView given as root.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.youth.banner.Banner;

/**
 * The Mall tab (layout fragment_mall): ad banner, video teaser, new products entry and product grid.
 */
public final class FragmentMallBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ConstraintLayout clBanner;

    @NonNull
    public final ConstraintLayout clNewProductReleaseInner;

    @NonNull
    public final ConstraintLayout clVideoTutorial;

    @NonNull
    public final ConstraintLayout clVideoTutorialInner;

    /**
     * A binding of its own for the included video row; its root sits inside this layout, not at
     * the top.
     */
    @NonNull
    public final ItemVideoBinding includeItemVideo;

    @NonNull
    public final RecyclerView rvProduct;

    /**
     * The image banner; the field is named vp but its type is Banner.
     */
    @NonNull
    public final Banner vpBannerImage;

    /**
     * Public and unchecked: each view arrives already resolved, so any null check has to happen in
     * the caller.
     */
    public FragmentMallBinding(@NonNull NestedScrollView root, @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clNewProductReleaseInner, @NonNull ConstraintLayout clVideoTutorial, @NonNull ConstraintLayout clVideoTutorialInner, @NonNull ItemVideoBinding includeItemVideo, @NonNull RecyclerView rvProduct, @NonNull Banner vpBannerImage) {
        this.root = root;
        this.clBanner = clBanner;
        this.clNewProductReleaseInner = clNewProductReleaseInner;
        this.clVideoTutorial = clVideoTutorial;
        this.clVideoTutorialInner = clVideoTutorialInner;
        this.includeItemVideo = includeItemVideo;
        this.rvProduct = rvProduct;
        this.vpBannerImage = vpBannerImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
