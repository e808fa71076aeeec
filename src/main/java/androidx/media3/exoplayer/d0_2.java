package androidx.media3.exoplayer;

import androidx.fragment.app.u0_2;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenritec.audio.data.BannerData;
import com.fenritec.audio.ui.activity.VideoActivity;
import com.fenritec.audio.ui.activity.WebActivity;
import com.fenritec.audio.ui.fragment.MallFragment;
import com.youth.banner.listener.OnBannerListener;

/**
 * The result callback of {@link u0_2} (kind 0 posts the value to the MutableLiveData in target, for
 * example the pop-up's DevicePopInfo), and also a list and banner listener:
 * Kind 2: VideoActivity's list reached its footer: the next page is requested.
 * Kind 3: a Mall banner was tapped: its link opens in WebActivity.
 */
public class d0_2 extends u0_2 implements OnLoadMoreListener, OnBannerListener<Object> {
    public d0_2(Object target, int kind) {
        super(target, kind);
    }

    @Override
    public void onLoadMore() {
        if (kind == 2) {
            VideoActivity activity = (VideoActivity) target;
            // The page after the current one, pageSize videos long.
            activity.getViewModel().loadVideoList(activity.getAdapter().getCurrentPage() + 1,
                    activity.getAdapter().getPageSize());
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        if (kind == 3) {
            MallFragment fragment = (MallFragment) target;
            BannerData banner = (BannerData) data;
            // A banner without a link does nothing.
            if (banner.getWebUrl() != null && !banner.getWebUrl().isEmpty()) {
                WebActivity.IntentLauncher.launch(fragment.requireContext(), banner.getName(), banner.getWebUrl());
            }
        }
    }
}
