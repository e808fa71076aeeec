/*
 * Turns Retrofit results for ForgetPasswordActivity into user feedback, with mode choosing which
 * request the callback serves. Mode 0 handles the verification-code request: success disables the
 * get-code button, starts countDownTimer and shows a status toast, while errors become toasts. Any
 * other mode handles the password reset: success shows a confirm dialog whose action is
 * ActivityFinishAction(activity, 0), and errors show confirm dialogs with no action. Transport
 * failures are mapped to the same toasts in both modes.
 */
package com.fenritec.audio.ui.activity

import com.fenritec.audio.R
import com.fenritec.audio.network.data.CommonResponse
import com.fenritec.audio.network.data.ResponseCode
import com.yscoco.lib.util.LogUtil
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.ToastHelper

/**
 * 忘记密码界面的 Retrofit 请求回调
 */
class ForgetPasswordCallback(private val activity: ForgetPasswordActivity, private val mode: Int) :
    Callback<CommonResponse> {
    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
        when (mode) {
            0 -> {
                if (response.isSuccessful) {
                    val commonResponse = response.body()
                    LogUtil.info(activity.TAG, "sendVerifyCode = $commonResponse")
                    // Success needs an HTTP 2xx with a body and a business errorCode equal to
                    // ResponseCode.SUCCESS; a 2xx with any other errorCode falls to the else
                    // branch.
                    if (commonResponse != null && commonResponse.errorCode == ResponseCode.SUCCESS) {
                        // 启动获取验证码的倒计时
                        activity.binding.tvGetVerificationCode.isEnabled = false
                        activity.countDownTimer.start()
                        ToastHelper.showStatusToast(
                            activity,
                            activity.getString(R.string.verification_code_sent_successfully),
                            true
                        )
                    } else {
                        // A successful HTTP response with no body shows the request error.
                        if (commonResponse == null) {
                            ToastHelper.showToast(activity, activity.getString(R.string.request_error) + "(${response.code()})")
                            return
                        }
                        // Business errors show the text from ResponseCode.getCodeString followed
                        // by the raw code in parentheses, such as the mapped text plus "(1002)"
                        // for errorCode 1002.
                        ToastHelper.showToast(
                            activity,
                            "${
                                ResponseCode.getCodeString(
                                    activity,
                                    commonResponse.errorCode
                                )
                            }(${commonResponse.errorCode})"
                        )
                    }
                } else {
                    // Non-2xx responses show request_error plus the HTTP status, for example
                    // request_error followed by "(500)".
                    ToastHelper.showToast(activity, activity.getString(R.string.request_error) + "(${response.code()})")
                }
            }

            else ->{
                if (response.isSuccessful) {
                    val commonResponse: CommonResponse? = response.body()
                    LogUtil.info(activity.TAG, "response = $commonResponse")
                    if (commonResponse != null && commonResponse.errorCode == ResponseCode.SUCCESS) {
                        // ActivityFinishAction is passed as the dialog action, so confirming the
                        // success message runs it; the error dialogs below pass null instead.
                        activity.showConfirmDialog(
                            activity.getString(R.string.retrieve_password_success),
                            ActivityFinishAction(activity, 0) as () -> Unit
                        )
                    } else {
                        if (commonResponse == null) {
                            activity.showConfirmDialog(activity.getString(R.string.request_error) + "(${response.code()})", null)
                            return
                        }
                        // Unlike mode 0, the business error here shows only the mapped text,
                        // without the numeric code.
                        val content = ResponseCode.getCodeString(activity, commonResponse.errorCode)
                        activity.showConfirmDialog(content, null)
                    }
                } else {
                    activity.showConfirmDialog(activity.getString(R.string.request_error) + "(${response.code()})", null)
                }
            }
        }
    }


    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        when (mode) {
            0 ->{
                LogUtil.debug(activity.TAG, "error = ${t.message}")
                // 根据不同的异常类型显示不同的提示
                if (t is SocketTimeoutException) {
                    ToastHelper.showToast(activity, activity.getString(R.string.request_timeout))
                } else if (t is IOException) {
                    ToastHelper.showToast(activity, activity.getString(R.string.network_error))
                } else {
                    ToastHelper.showToast(activity, activity.getString(R.string.unknown_error))
                }
            }

            else ->{
                // Same mapping as mode 0: a transport failure in this mode also ends in a toast,
                // not a confirm dialog.
                LogUtil.debug(activity.TAG, "error = ${t.message}")
                // 根据不同的异常类型显示不同的提示
                if (t is SocketTimeoutException) {
                    ToastHelper.showToast(activity, activity.getString(R.string.request_timeout))
                } else if (t is IOException) {
                    ToastHelper.showToast(activity, activity.getString(R.string.network_error))
                } else {
                    ToastHelper.showToast(activity, activity.getString(R.string.unknown_error))
                }
            }
        }
    }


}
