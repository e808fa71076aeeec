/*
 * Validates the register form on each click and sends two requests through ServiceViewModel's
 * service. The code request's result goes to DispatchingCallback with code 1. The registration's
 * result goes to an AppCallback wrapped in ViewModelCallbackHolder. The country picker fills the
 * area code through RegisterCountryCodeCallback. Once started, the 60-second timer drives the code
 * button's label, and onDestroy cancels it.
 */
package com.fenritec.audio.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import app.dialog.CountryCodePickerDialog
import app.media.callback.AppCallback
import app.resource.ColorResources
import app.resource.StringIds
import app.viewmodel.ServiceViewModel
import base.BaseActivity
import com.fenritec.audio.network.data.CommonResponse
import retrofit2.Callback
import com.fenritec.audio.data.TitleBean
import com.yscoco.lib.util.MultiLanguageUtils
import com.yscoco.lib.util.SecretUtil
import com.yscoco.lib.util.StringUtil
import ui.binding.RegisterBinding
import util.ToastHelper

/**
 * Register screen: area code, phone number, the code the server sends to it, and a password. The link under the
 * button goes back to login; a successful registration closes the screen.
 */
class RegisterActivity : BaseActivity<RegisterBinding>(), View.OnClickListener {

    private val viewModel by viewModels<ServiceViewModel>()

    private val countryDialog = CountryCodePickerDialog()

    /** Counts down 60 seconds before another code can be asked for. */
    val countDownTimer = object : CountDownTimer(60_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 42,700 ms left shows "42".
            binding.tvGetVerificationCode.text = getString(StringIds.second, (millisUntilFinished / 1_000).toString())
        }

        override fun onFinish() {
            // Re-enables the button and restores its original label so another code can be
            // requested.
            binding.tvGetVerificationCode.isEnabled = true
            binding.tvGetVerificationCode.setText(StringIds.get_verification_code)
        }
    }

    override fun createBinding(): RegisterBinding = RegisterBinding.inflate(layoutInflater)

    override fun createTitleBean() =
        TitleBean(binding.includeTitle.ivBack, binding.includeTitle.tvTitle, getString(StringIds.register))

    override fun initView() {
        // Only the "log in" part of the sentence is the link back to the login screen.
        val fullText = getString(StringIds.have_account_login)
        val linkText = getString(StringIds.go_to_login)
        // If the link text is not found, indexOf gives -1 and start becomes 0, so the styling
        // falls on the first characters. The next line keeps end inside the text: a 6-character
        // link in a 4-character sentence ends at 4.
        val start = fullText.indexOf(linkText).coerceAtLeast(0)
        val end = (start + linkText.length).coerceAtMost(fullText.length)
        binding.tvGoToLogin.text = SpannableString(fullText).apply {
            setSpan(LoginLinkSpan(this@RegisterActivity), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(getColor(ColorResources.color_3E456A)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the ClickableSpan gets no taps. The transparent highlight
        // removes the pressed-state background behind the link.
        binding.tvGoToLogin.movementMethod = LinkMovementMethod.getInstance()
        binding.tvGoToLogin.highlightColor = Color.TRANSPARENT
    }

    override fun initListeners() {
        binding.countryCodeView.setOnClickListener(this)
        binding.tvGetVerificationCode.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
        binding.visibilityToggle.setOnClickListener(ClickActionHandler(this, 2))
    }

    override fun onClick(v: View?) {
        // Both values are read on every click. The area code's "+" is stripped before sending, so
        // "+86" goes out as "86".
        val areaCode = binding.countryCodeView.text.toString()
        val phone = binding.etUserIdPhone.text.toString()
        when (v) {
            binding.countryCodeView -> {
                // The guard keeps a second tap from showing the picker while it is already added.
                if (countryDialog.isAdded) return
                countryDialog.listener = RegisterCountryCodeCallback(this)
                countryDialog.show(supportFragmentManager, TAG)
            }

            // Uses the same phone checks as registration. When they pass, the request carries the
            // bare area code, the phone, the fixed "1" and the app locale's language code.
            binding.tvGetVerificationCode -> when {
                StringUtil.isNullOrEmpty(phone) -> ToastHelper.show(this, getString(StringIds.phone_number_empty_tip))
                // The number must be exactly eleven digits: "13800138000" passes, while a
                // ten-digit number or one with spaces or a leading "+" fails.
                !StringUtil.isMatch(phone, "^\\d{11}$") ->
                    ToastHelper.show(this, getString(StringIds.phone_format_error))

                else -> viewModel.service.sendVerificationCode(
                    areaCode.replace("+", ""), phone, "1", MultiLanguageUtils.getAppLocale(this).language
                ).enqueue(DispatchingCallback(this, 1))
            }

            binding.btnRegister -> {
                val code = binding.etCode.text.toString()
                val password = binding.passwordInput.text.toString()
                // Checks run top to bottom and only the first failure is shown. When all pass, the
                // password goes out as an HMAC-SHA1 digest keyed with LoginActivity.HMAC_KEY, not
                // as typed.
                when {
                    StringUtil.isNullOrEmpty(phone) -> ToastHelper.show(this, getString(StringIds.phone_number_empty_tip))
                    !StringUtil.isMatch(phone, "^\\d{11}$") ->
                        ToastHelper.show(this, getString(StringIds.phone_format_error))

                    // Only the length is checked, so any four or more characters pass here.
                    code.length < 4 -> ToastHelper.show(this, getString(StringIds.vcode_format_error))
                    // The password needs six to sixteen characters with at least one digit and one
                    // letter: "abc123" passes, "abcdef" and "12345" fail.
                    !StringUtil.isMatch(password, "^(?=.*[0-9])(?=.*[a-zA-Z]).{6,16}$") ->
                        ToastHelper.show(this, getString(StringIds.password_format_error))

                    else -> viewModel.service.register(
                        areaCode.replace("+", ""), phone, code,
                        SecretUtil.genHmacSha1(password, LoginActivity.HMAC_KEY)
                    ).enqueue(ViewModelCallbackHolder(AppCallback(this, 2), 16) as Callback<CommonResponse>)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops ticks from writing to the binding after the screen is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
