/*
 * Shared instance, held in MediaPlayManagerHolder, that sets up the bundled opening sound as a
 * looping MediaPlayer together with audio focus. startPlayback creates the player, requests
 * transient focus on Android O and later, and attaches a completion listener. stopPlayback undoes
 * all of that and tells the registered callbacks. It is reached from the completion listener, from
 * a permanent focus loss, or from callers. saveCurrentVolume depends on audioManager, which only
 * startPlayback assigns.
 */
package app.core;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Looper;

import com.fenritec.audio.R;

import com.yscoco.lib.util.ContextUtil;
import com.yscoco.lib.util.LogUtil;

import java.util.ArrayList;

public final class MediaPlayManager {
    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;

    /**
     * stopPlayback restores the volume only when this flag is true and savedVolume is not -1, and
     * it always resets this flag to false.
     */
    public boolean volumeSaved;
    
    /**
     * -1 means no volume has been captured yet.
     */
    public int savedVolume = -1;
    public AudioFocusRequest focusRequest;

    /**
     * Plain ArrayList that stopPlayback iterates. Changing it from inside an onStopped callback
     * would throw ConcurrentModificationException, which stopPlayback catches and prints, skipping
     * the remaining callbacks.
     */
    public final ArrayList<PlayStateCallback> callbacks = new ArrayList<>();
    public final MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
    
    public final AudioFocusListener focusListener = new AudioFocusListener(this);

    public static final class MediaPlayManagerHolder {
        public static final MediaPlayManager instance = new MediaPlayManager();
    }

    public interface PlayStateCallback {
        void onStarted();
        void onStopped();
        void onError();
    }

    public void startPlayback() {
        Context context = ContextUtil.getAppContext();
        // Guarded on mediaPlayer, so a second call while a player exists does nothing. After
        // stopPlayback nulls the field, the next call builds a fresh player and a new focus
        // request.
        if (mediaPlayer == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            mediaPlayer = MediaPlayer.create(context, R.raw.opening);
            mediaPlayer.setLooping(true);
            // 请求音频焦点
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Transient focus with delayed gain accepted. The result of requestAudioFocus is
                // not checked, so setup goes on whether or not focus is granted. Below O no focus
                // is requested. Focus changes are delivered on mainHandler.
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        .setWillPauseWhenDucked(true)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(focusListener, mainHandler)
                        .build();
                audioManager.requestAudioFocus(focusRequest);
            }

            mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
        }
    }

    /**
     * Reads the STREAM_MUSIC level into savedVolume. Calling it before startPlayback has set
     * audioManager throws NullPointerException.
     */
    public void saveCurrentVolume() {
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        LogUtil.info("MediaPlayManager", "saveCurrentVolume------current = " + savedVolume);
    }

    /**
     * Safe to repeat: with no player it skips the release, still abandons focus if a request
     * exists, and still calls onStopped on every callback. Any exception is caught and printed,
     * and the steps after it are skipped.
     */
    public void stopPlayback() {
        try {
            if (mediaPlayer != null) {
                // 恢复原始音量
                if (savedVolume != -1 && volumeSaved) {
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            savedVolume,
                            0
                    );
                }
                volumeSaved = false;
                // stop is called only while playing. Release happens either way, and the field is
                // nulled so that startPlayback builds a new player.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // 释放音频焦点
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // focusRequest is not cleared, so a repeated stop abandons the same request again.
                if (audioManager != null && focusRequest != null) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                }
            }

            for (PlayStateCallback callback : callbacks) {
                callback.onStopped();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
