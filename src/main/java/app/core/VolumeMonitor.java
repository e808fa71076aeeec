/*
 * Watches media-volume changes for one context. A VolumeReceiver filters system volume broadcasts
 * down to the music stream and calls the monitor's callback. The receiver holds the monitor only
 * weakly, so it does nothing once the monitor has been collected. unregister acts only while
 * isRegistered is true, so a repeated call is a no-op.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

public final class VolumeMonitor {
    public final Context context;
    public final AudioManager audioManager;
    public VolumeReceiver receiver;
    public VolumeChangeCallback callback;
    public boolean isRegistered = false;

    // 音量变化回调接口
    public interface VolumeChangeCallback {
        void onVolumeChanged();
    }

    public VolumeMonitor(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
    }

    // 注销音量变化广播并清除回调
    public void unregister() {
        if (isRegistered) {
            try {
                context.unregisterReceiver(receiver);
                // The callback and the flag are cleared only if unregisterReceiver succeeds. On an
                // exception both keep their values, so a later call tries again.
                callback = null;
                isRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final class VolumeReceiver extends BroadcastReceiver {
        /**
         * The weak reference keeps the receiver from holding the monitor, and with it the context,
         * alive.
         */
        public final WeakReference<VolumeMonitor> reference;

        public VolumeReceiver(VolumeMonitor monitor) {
            this.reference = new WeakReference<>(monitor);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()))
                return;
            // 检查是否是媒体音量变化
            int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
            // Broadcasts for other streams are ignored, as are those without the extra, which read
            // as -1.
            if (streamType == AudioManager.STREAM_MUSIC) {
                VolumeMonitor instance = reference.get();
                if (instance != null && instance.callback != null) {
                    // 音量变化后执行回调
                    int volume = instance.audioManager != null ? instance.audioManager
                            .getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
                    // The volume is read only as a guard: a missing AudioManager gives -1 and
                    // skips the callback. The value itself is not passed on.
                    if (volume < 0) return;
                    instance.callback.onVolumeChanged();
                }
            }
        }
    }
}
