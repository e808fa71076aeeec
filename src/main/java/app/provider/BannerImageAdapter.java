/*
 * Banner adapter for BannerData items. onCreateHolder inflates the item layout, finds its image
 * view and stores an ItemBannerBinding on the holder. onBindView then reads that binding to load
 * each item's image with Glide. The items come from the list passed to the constructor.
 */
package app.provider;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenritec.audio.data.BannerData;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.Map;

import app.resource.IdResources;
import app.resource.LayoutResources;
import app.view.ViewUtils;
import ui.binding.ItemBannerBinding;

public final class BannerImageAdapter extends BannerAdapter<BannerData, BannerImageAdapter.BannerViewHolder> {
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public ItemBannerBinding binding;

        public BannerViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.item_banner, parent, false);
        // The image view is looked up recursively, so it may sit anywhere inside the inflated
        // layout.
        int imageId = IdResources.iv_banner_image;
        ImageView imageView = (ImageView) ViewUtils.findViewByIdRecursive(imageId, view);

        // Fails at creation time with the missing view's resource name, rather than failing later
        // in onBindView when the binding is used.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(imageId);
            String message = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(message);
        }
        ItemBannerBinding binding = new ItemBannerBinding(5, (ConstraintLayout)view, imageView);

        // Return a new instance of the ViewHolder class, passing the created view as a parameter
        BannerViewHolder holder = new BannerViewHolder(view);
        holder.binding = binding;
        return holder;
    }

    @Override
    public final void onBindView(BannerViewHolder holder, BannerData data, int position, int bannerCount) {

        Object imgSource;
        // A resource id takes precedence when present. Only the URL path switches the image view
        // to CENTER_CROP; resource images keep whatever scale type the view already has.
        if (data.getImgRes() != null) {
            imgSource = data.getImgRes();
        } else {
            imgSource = data.getImgUrl();
            holder.binding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The image is loaded as a Drawable with a cross-fade, tied to the lifecycle of the
        // fragment or activity that shows the banner. imgSource is either the Integer resource or
        // the URL.
        Glide.with(holder.itemView)
                .load(imgSource)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.imageView);
    }

    /**
     * The list is handed to the BannerAdapter base, which supplies the items and the banner count
     * passed to onBindView.
     */
    public BannerImageAdapter(List<BannerData> data) {
        super(data);
    }
}
