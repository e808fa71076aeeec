/*
 * Counts down on the splash screen: each tick writes the whole seconds left into the skip label
 * through the skip_s format, and jumpToMain is called on the activity when time runs out.
 */
package com.fenritec.audio.ui.activity

import android.os.CountDownTimer
import com.fenritec.audio.R

class SplashSkipTimer(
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
        // Integer division floors, so 2500 ms left shows as 2.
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
