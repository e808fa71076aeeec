/*
 * Drives the splash screen from ExoPlayer events. When the video is ready, it hides the cover
 * image, starts playback and, if the duration is known, runs a PlayerSkipTimer over that duration.
 * The timer rewrites the skip label each tick and calls jumpToMain when it finishes. Playback end
 * and player errors also call jumpToMain. The timer is stored in the activity's countDownTimer
 * field.
 */
package com.fenritec.audio.ui.activity

import android.os.CountDownTimer
import android.view.View
import com.fenritec.audio.R
import com.yscoco.lib.util.LogUtil
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class SplashPlayerListener(
    activity: SplashActivity?,
    player: ExoPlayer?
) : Player.Listener {
    /**
     * activity and player are nullable, but every callback dereferences them with !!, so both must
     * be set before player events arrive.
     */
    @JvmField
    val activity: SplashActivity?

    @JvmField
    val player: ExoPlayer?

    init {
        this.activity = activity
        this.player = player
    }

    class PlayerSkipTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        activity: SplashActivity?
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        @JvmField
        val activity: SplashActivity?

        override fun onFinish() {
            activity!!.jumpToMain()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors, so 2999 ms left shows as 2 in the skip_s text.
            val remainingSeconds = millisUntilFinished / 1000
            activity!!.binding.skipText.setText(
                String.format(
                    activity.getString(R.string.skip_s),
                    remainingSeconds
                )
            )
        }

        init {
            this.activity = activity
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // State 3 is Player.STATE_READY and 4 is Player.STATE_ENDED. Other states, such as
        // buffering, change nothing.
        if (playbackState != 3) {
            if (playbackState == 4) {
                // 播放结束，跳转到主界面
                activity!!.jumpToMain()
            }
        } else {
            activity!!.binding.coverImage.setVisibility(View.GONE)

            // 视频准备好后才开始倒计时，确保能获取到时长
            val player = player!!
            player.play()

            // An unknown duration is C.TIME_UNSET, a negative value that fails the duration > 0 check, so then no
            // countdown starts and only the end of playback or an error leaves the splash screen.
            val duration: Long = player.duration

            // 启动倒计时，使用计算出的时长
            if (duration > 0) {
                // The tick interval comes from activity.countdownIntervalMillis. A 5000 ms video
                // with a 1000 ms interval updates the label about once a second and finishes at
                // the video's length.
                activity.countDownTimer = PlayerSkipTimer(
                    duration,
                    activity.countdownIntervalMillis, activity
                )
                activity.countDownTimer!!.start()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Any playback error is logged with its message, and the splash screen is left at once.
        LogUtil.error(
            activity!!.TAG,
            "ExoPlayer error: " + error.message
        )
        activity.jumpToMain()
    }
}
