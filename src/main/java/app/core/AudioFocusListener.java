/*
 * Reacts to audio focus changes for the MediaPlayManager that owns it. Three of the four handled
 * cases only log. Only a permanent focus loss acts: it calls manager.stopPlayback(), which
 * restores the saved volume when one is set, releases the player, abandons focus and notifies
 * callbacks.
 */
package app.core;

import android.media.AudioManager;

import com.yscoco.lib.util.LogUtil;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MediaPlayManager manager;

    public AudioFocusListener(MediaPlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // focusChange参数的含义
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // 音频正在播放，可以安全地减小音频音量
                LogUtil.info("MediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // 音频正在播放，可以安全地暂停音频
                LogUtil.info("MediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT");
                break;
            // This is the only case that changes anything. Values not listed, such as
            // AUDIOFOCUS_GAIN_TRANSIENT, match no case and are ignored.
            case AudioManager.AUDIOFOCUS_LOSS:
                LogUtil.info("MediaPlayManager", "AUDIOFOCUS_LOSS");
                // 失去了Audio Focus，并将会持续很长的时间，停止播放并释放资源
                manager.stopPlayback();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // 重新获得了音频焦点
                LogUtil.info("MediaPlayManager", "AUDIOFOCUS_GAIN");
                break;
        }
    }
}
