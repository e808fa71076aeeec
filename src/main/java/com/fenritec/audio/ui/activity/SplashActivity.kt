package com.fenritec.audio.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import api.ProductApiClient
import app.dialog.PolicyDialog
import base.BaseActivity
import com.yscoco.lib.util.SpUtil
import com.baidu.location.LocationClient
import ui.binding.SplashBinding

/**
 * The launcher: asks for consent to the privacy terms on the first run, then shows the server's splash ad (an
 * image with a countdown, a video, or nothing for the default delay) and opens MainActivity once.
 */
class SplashActivity : BaseActivity<SplashBinding>() {

    val handler = Handler(Looper.getMainLooper())

    /** The default next step, posted after the delay and removed while splash media decides the timing. */
    val jumpToMainTask = Runnable { jumpToMain() }

    val splashDelayMillis = 3000L

    val countdownIntervalMillis = 1000L

    var countDownTimer: CountDownTimer? = null

    var player: ExoPlayer? = null

    private var jumped = false

    override fun createBinding(): SplashBinding = SplashBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.skipText.setOnClickListener(ClickActionHandler(this, 4))
    }

    override fun initData() {
        if (SpUtil.getInstance().getBoolean("is_agree_policy", false)) {
            initSdks()
            ProductApiClient.getInstance().fetchSplashConfig().enqueue(SplashDataCallback(this))
        } else {
            val dialog = PolicyDialog()
            dialog.listener = SplashPolicyAction(this, 1)
            dialog.deviceAction = DeviceMultiAction(1, dialog, this)
            dialog.show(supportFragmentManager, TAG)
        }
    }

    /** Starts what may only run once the user has agreed to the privacy terms. */
    fun initSdks() {
        LocationClient.setAgreePrivacy(true)
    }

    /** Opens the main screen, once, however many timers, players or taps ask for it. */
    fun jumpToMain() {
        if (jumped || isDestroyed) return
        jumped = true
        handler.removeCallbacks(jumpToMainTask)
        countDownTimer?.cancel()
        player?.release()
        player = null
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacks(jumpToMainTask)
        countDownTimer?.cancel()
        player?.release()
        super.onDestroy()
    }
}
