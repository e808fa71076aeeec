package listener;

import com.youth.banner.listener.OnBannerListener;

/**
 * Banner taps; kind picks the branch. 14: the Home tab's wallpaper banner, whose pictures open nothing.
 */
public final class BannerClickListener implements OnBannerListener<Object> {
    public final int kind;

    public BannerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
    }
}
