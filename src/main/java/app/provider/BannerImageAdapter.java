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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.fenritec.audio.data.BannerData;
import com.fenritec.audio.ui.activity.ViewModelCallbackHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.Map;

import app.image.TransitionSetting;
import app.resource.IdResources;
import app.resource.LayoutResources;
import app.view.ViewUtils;
import ui.binding.ItemBannerBinding;

/**
 * Banner pages that each load one BannerData image into a single ImageView.
 */
public final class BannerImageAdapter extends BannerAdapter {
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public ItemBannerBinding binding;

        public BannerViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.item_banner, parent, false);
        int iv_banner_image = IdResources.iv_banner_image;
        ImageView imageView = (ImageView) ViewUtils.findViewByIdRecursive(iv_banner_image, view);

        // Fail at creation with the resource name rather than with a null view later at bind time.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(iv_banner_image);
            String message = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(message);
        }
        ItemBannerBinding binding = new ItemBannerBinding(5, (ConstraintLayout)view, imageView);

        // Return a new instance of the ViewHolder class, passing the created view as a parameter
        BannerViewHolder holder = new BannerViewHolder((ConstraintLayout)view);
        holder.binding = binding;
        return holder;
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int bannerCount) {
        BannerData bannerData = (BannerData)data;
        BannerViewHolder bannerHolder = (BannerViewHolder)holder;

        Object imgSource;
        // A local resource wins over a URL. Only URL images set CENTER_CROP; resource images keep
        // the scale type the view already has.
        if (bannerData.getImgRes() != null) {
            imgSource = bannerData.getImgRes();
        } else {
            imgSource = bannerData.getImgUrl();
            ((ImageView)bannerHolder.binding.imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        View itemView = bannerHolder.itemView;
        RequestManagerRetriever retriever = Glide.b(itemView.getContext());
        RequestManager requestManager;
        // Off the main thread only the application-wide request manager can be used
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.c(itemView.getContext().getApplicationContext());
        } else {
            // The context must be non-null before looking for an activity.
            ViewUtils.checkNotNull(itemView.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = RequestManagerRetriever.a(itemView.getContext());
            // Contexts that are not backed by an activity, or not by a FragmentActivity, use the
            // application-wide request manager.
            if (activity == null) {
                requestManager = retriever.c(itemView.getContext().getApplicationContext());
            } else if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                Map<View, Fragment> viewToFragment = retriever.c;
                // This map belongs to the retriever. It is cleared before filling and again after
                // the walk, so it holds no views between binds.
                viewToFragment.clear();
                RequestManagerRetriever.b((List) fragmentActivity.r().c.f(), viewToFragment);
                View content = fragmentActivity.findViewById(android.R.id.content);
                Fragment fragment = null;
                // Walk up from the item view to the fragment whose view contains it
                for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                    fragment = viewToFragment.getOrDefault(itemView, null);
                    if (fragment != null || !(itemView.getParent() instanceof View)) {
                        break;
                    }
                }
                viewToFragment.clear();
                // A fragment found on the walk ties the load to that fragment's lifecycle.
                // Otherwise the load follows the activity.
                if (fragment != null) {
                    requestManager = retriever.d(fragment);
                } else {
                    requestManager = retriever.e(fragmentActivity);
                }
            } else {
                requestManager = retriever.c(itemView.getContext().getApplicationContext());
            }
        }

        // The image is loaded as a Drawable. imgSource is either the Integer resource or the URL.
        RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.a, requestManager, Drawable.class, requestManager.b)
                .x(imgSource);
        TransitionSetting transition = new TransitionSetting();
        transition.factory = new ViewModelCallbackHolder(14);
        requestBuilder.y(transition).v((ImageView)bannerHolder.binding.imageView);
    }

    public BannerImageAdapter(List<BannerData> data) {
        super(data);
    }
}
