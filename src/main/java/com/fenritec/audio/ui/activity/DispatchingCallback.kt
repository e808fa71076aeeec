/*
 * The Retrofit callback for the verification-code request on the phone-change and registration
 * screens. It reports failures as toasts and, when the request succeeds, disables the get-code
 * button on the screen that kind selects and starts its countdown. target is kept as Any and cast
 * to the screen type the branch needs.
 */
package com.fenritec.audio.ui.activity

import com.fenritec.audio.network.data.CommonResponse
import com.fenritec.audio.network.data.ResponseCode
import com.yscoco.lib.util.LogUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.resource.StringIds
import util.ToastHelper

/**
 * Kind 0: the verification-code reply of EditPhoneActivity; kind 1: the same for RegisterActivity. A sent code
 * starts the screen's 60-second countdown and disables "get code"; a refused one shows the server's reason.
 * Kind 2 (target a UserInfoActivity) only reports a failed profile change through showModifyFailure.
 */
class DispatchingCallback(@JvmField val target: Any, @JvmField val kind: Int) : Callback<CommonResponse> {

    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
        // Each reply path casts target to Activity, so target must be an Activity.
        val activity = target as android.app.Activity
        val body = response.body()
        LogUtil.info("DispatchingCallback", "sendVerifyCode = $body")
        // A null body comes back for a non-2xx reply; the toast adds the HTTP status, for example
        // "(500)".
        if (body == null) {
            ToastHelper.showToast(activity, activity.getString(StringIds.request_error) + "(${response.code()})")
            return
        }
        // For a refused request, the server's code is shown after its text: 1004 shows the
        // vcode_error text followed by "(1004)". No countdown starts.
        if (body.errorCode != ResponseCode.SUCCESS) {
            ToastHelper.showToast(activity, "${ResponseCode.getCodeString(activity, body.errorCode)}(${body.errorCode})")
            return
        }
        // Only kind 0 picks EditPhoneActivity; every other kind is cast to RegisterActivity here.
        when (kind) {
            0 -> {
                val screen = target as EditPhoneActivity
                screen.binding.tvGetVerificationCode.isEnabled = false
                screen.countDownTimer.start()
            }

            else -> {
                val screen = target as RegisterActivity
                screen.binding.tvGetVerificationCode.isEnabled = false
                screen.countDownTimer.start()
            }
        }
        // Shown only after the countdown has started, on the success path.
        ToastHelper.showStatusToast(activity, activity.getString(StringIds.verification_code_sent_successfully), true)
    }

    /**
     * Covers transport failures where no reply arrives, such as no network or a timeout; the
     * reason is only logged at debug level.
     */
    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        val activity = target as android.app.Activity
        LogUtil.debug("DispatchingCallback", "error = ${t.message}")
        ToastHelper.showToast(activity, activity.getString(StringIds.network_error))
    }

    /**
     * Called from outside, not from Retrofit; target must be a UserInfoActivity for this cast.
     */
    fun showModifyFailure() {
        val activity = target as UserInfoActivity
        ToastHelper.show(activity, activity.getString(StringIds.modify_failed))
    }
}
