/*
 * Picks the splash content from the splash-page response. An image or video URL replaces the
 * default timed jump with its own timing, and any other outcome schedules jumpToMainTask after
 * splashDelayMillis. The callback only touches fields on the SplashActivity it was built with:
 * handler, binding views, countDownTimer and player.
 */
package com.fenritec.audio.ui.activity

import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.fenritec.audio.network.data.ResponseCode
import com.fenritec.audio.network.data.SplashData
import com.yscoco.lib.util.LogUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the splash-page request. Every path ends by either posting
 * jumpToMainTask or handing the timing to an image timer or a video player, except when the
 * activity is already destroyed.
 */
class SplashDataCallback(val activity: SplashActivity) : Callback<SplashData> {

    /**
     * A failed request gets the same default delay as a response without a start page.
     */
    override fun onFailure(call: Call<SplashData>, t: Throwable) {
        activity.handler.postDelayed(activity.jumpToMainTask, activity.splashDelayMillis)
    }

    override fun onResponse(call: Call<SplashData>, response: Response<SplashData>) {
        // This stays true unless a non-null startPage is found. From then on, the branch below
        // owns all scheduling.
        var shouldStartDefault = true
        if (response.isSuccessful) {

            val splashData = response.body()
            if (null != splashData) {
                if (splashData.errorCode == ResponseCode.SUCCESS) {
                    if (null != splashData.data.startPage) {
                        val splashUrl = splashData.data.startPage!!
                        LogUtil.info(activity.TAG, "启动页数据：" + splashUrl)
                        shouldStartDefault = false

                        //更新启动页
                        if (activity.isDestroyed) {
                            // shouldStartDefault is already false here, so returning skips the
                            // fallback post too and nothing is scheduled.
                            return
                        }


                        // This cancels any pending post of jumpToMainTask, so only the timer,
                        // player or post chosen below leads to the main screen.
                        activity.handler.removeCallbacks(activity.jumpToMainTask)

                        // The media type comes only from the lowercased suffix. For example,
                        // "A.PNG" counts as an image, while "a.mp4?x=1" matches neither list and
                        // takes the unsupported branch.
                        val urlLower = splashUrl.lowercase()
                        val isImage = urlLower.endsWith(".jpg") || urlLower.endsWith(".jpeg") || urlLower.endsWith(".png") || urlLower.endsWith(".gif") || urlLower.endsWith(".webp")
                        val isVideo = urlLower.endsWith(".mp4") || urlLower.endsWith(".mov") || urlLower.endsWith(".mkv") || urlLower.endsWith(".avi") || urlLower.endsWith(".flv") || urlLower.endsWith(".3gp") || urlLower.endsWith(".m3u8")

                        // The image branch restarts the countdown with a fresh SplashSkipTimer
                        // over the full splashDelayMillis, ticking every countdownIntervalMillis.
                        if (isImage) {
                            // 显示图片
                            activity.binding.coverImage.visibility = View.VISIBLE
                            activity.binding.videoSurface.visibility = View.GONE
                            // 显示占位图
                            activity.binding.placeholder.visibility = View.VISIBLE
                            // 异步加载图片
                            Glide.with(activity).load(splashUrl).into(activity.binding.coverImage)
                            // 重新开始计时
                            activity.countDownTimer = SplashSkipTimer(activity.splashDelayMillis, activity.countdownIntervalMillis, activity).also { it.start() }
                        } else if (isVideo) {

                            // 开始播放视频
                            // 显示图片
                            activity.binding.coverImage.visibility = View.VISIBLE
                            // The cover image stays visible with the first frame loaded by Glide
                            // while the video prepares.
                            activity.binding.videoSurface.visibility = View.VISIBLE
                            // 显示占位图
                            activity.binding.placeholder.visibility = View.VISIBLE
                            // 异步加载视频首帧
                            Glide.with(activity).asBitmap().load(splashUrl).frame(0L).into(activity.binding.coverImage)

                            // This branch posts no jump. Timing is left to SplashPlayerListener.
                            val player = ExoPlayer.Builder(activity).build()


                            activity.binding.videoSurface.holder.addCallback(PlayerSurfaceCallback(player))
                            // 创建 MediaItem
                            val mediaItem = MediaItem.fromUri(Uri.parse(splashUrl))
                            // 设置媒体项
                            player.setMediaItem(mediaItem)
                            // 准备播放
                            player.prepare()
                            // 添加监听器
                            player.addListener(SplashPlayerListener(activity, player))
                            // Keeping the player on the activity lets code outside this callback
                            // reach it after this method returns.
                            activity.player = player

                        } else {
                            // 不支持的而格式，直接跳过
                            activity.binding.coverImage.visibility = View.GONE
                            activity.binding.videoSurface.visibility = View.GONE
                            // This post is needed here because shouldStartDefault is already
                            // false, so the block below will not run.
                            activity.handler.postDelayed(activity.jumpToMainTask, activity.splashDelayMillis)
                        }

                    }
                }
            }
        }

        // This is reached on a non-successful HTTP status, a null body, an errorCode other than
        // SUCCESS, or a null startPage.
        if (shouldStartDefault) {
            // 未配置启动页，按配置好的时间进行跳转
            activity.handler.postDelayed(activity.jumpToMainTask, activity.splashDelayMillis)
        }
    }
}
