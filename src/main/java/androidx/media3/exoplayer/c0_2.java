package androidx.media3.exoplayer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenritec.audio.network.data.ProductInfo;
import com.fenritec.audio.network.data.VideoData;
import com.fenritec.audio.ui.activity.VideoActivity;
import com.fenritec.audio.ui.fragment.MallFragment;

/**
 * Item taps chosen by {@link #kind}; {@link #target} is the screen of the list.
 * Kind 3: a video tutorial (VideoActivity) plays in the video player.
 * Kind 5: a Mall product opens its page.
 * Kind 1: an event of the player (target the new video size) that its listeners hear.
 */
public class c0_2 implements OnItemClickListener, ListenerSet.Event<Player.Listener> {
    public final int kind;
    public final Object target;

    public c0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (kind) {
            case 3: {
                VideoActivity activity = (VideoActivity) target;
                VideoData video = (VideoData) adapter.getData().get(position);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(video.getFilePath()), "video/mp4");
                activity.startActivity(intent);
                break;
            }
            case 5: {
                MallFragment fragment = (MallFragment) target;
                ProductInfo product = (ProductInfo) adapter.getData().get(position);
                new MallFragment.ProductDetailCallback(fragment).openDetails(product.getUrl());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onVideoSizeChanged((VideoSize) target);
    }
}
