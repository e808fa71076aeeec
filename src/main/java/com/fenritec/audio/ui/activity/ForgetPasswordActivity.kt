/*
 * Runs a password reset by phone. The user picks a country code from a dialog, asks for a
 * verification code, then sends that code with a new password typed twice. onClick checks the
 * fields in a fixed order and shows a toast for the first one that fails. Only input that passes
 * every check reaches viewModel.service, and each call is queued with a callback. RequestCallback
 * starts countDownTimer, which keeps the code button disabled for 60 seconds. onDestroy cancels
 * the timer, errors go through the one shared commonDialog, and createBinding builds the binding
 * by hand from the inflated layout.
 */
package com.fenritec.audio.ui.activity

import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.fenritec.audio.data.TitleBean
import com.fenritec.audio.network.data.CommonResponse
import com.fenritec.audio.network.data.ResponseCode
import com.hjq.shape.view.ShapeButton
import com.yscoco.lib.util.MultiLanguageUtils
import com.yscoco.lib.util.SecretUtil
import com.yscoco.lib.util.StringUtil
import app.dialog.CommonDialog
import app.dialog.CountryCodePickerDialog
import ui.binding.ForgetPasswordBinding
import app.resource.IdResources
import app.resource.LayoutResources
import app.resource.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import common.IncludeTitleBinding as TitleBinding
import util.ToastHelper
import app.view.ViewUtils
import app.viewmodel.ServiceViewModel

class ForgetPasswordActivity : BaseActivity<ForgetPasswordBinding>(),
    View.OnClickListener {

    private val viewModel by viewModels<ServiceViewModel>()


    /**
     * Runs for 60 seconds and ticks once a second. It only changes the code button's label and its
     * enabled state, so the button stays disabled from start() until onFinish.
     */
    val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, using integer division: 42500 ms shows "42" and 999 ms shows
            // "0".
            binding.tvGetVerificationCode.text = getString(StringIds.second, (millisUntilFinished / 1000).toInt().toString())
        }

        override fun onFinish() {
            // Turns the button back on and restores its label so the user can ask for a new code.
            binding.tvGetVerificationCode.isEnabled = true
            binding.tvGetVerificationCode.setText(StringIds.get_verification_code)
        }
    }


    /**
     * One dialog instance is reused on every tap; onClick checks isAdded so it is never shown
     * twice.
     */
    private val countryDialog = CountryCodePickerDialog()

    /**
     * One dialog is shared by every error message; showConfirmDialog drops a message while it is
     * already on screen.
     */
    private val commonDialog = CommonDialog()

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListeners() {
        binding.tvAreaCode.setOnClickListener(this)
        binding.tvGetVerificationCode.setOnClickListener(this)
        binding.btnEnter.setOnClickListener(this)
        // If the input type is exactly TEXT or PASSWORD, the password is revealed and the icon is
        // marked selected. Any other value, including the visible variant or some other type set
        // by the layout, switches back to hidden and clears the icon.
        binding.ivPasswordPreview.setOnClickListener {
            binding.etPassword.inputType = if (binding.etPassword.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                binding.ivPasswordPreview.isSelected = true
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.ivPasswordPreview.isSelected = false
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        // Same toggle as above, applied to the confirm-password field and its own icon.
        binding.ivPasswordPreview2.setOnClickListener {
            binding.etPassword2.inputType = if (binding.etPassword2.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                binding.ivPasswordPreview2.isSelected = true
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.ivPasswordPreview2.isSelected = false
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            IdResources.tv_area_code -> {
                // Ignores the tap while the dialog is already added, so a quick double tap cannot
                // add it twice.
                if (countryDialog.isAdded) return
                // The listener is assigned again before each show, built with this activity.
                countryDialog.listener = ForgetPasswordCountryListener(this)
                countryDialog.show(supportFragmentManager, TAG)
            }

            IdResources.tv_get_verification_code -> {
                val phone = binding.etUserIdPhone.text.toString()
                // The app's locale language goes out with the code request.
                val language = MultiLanguageUtils.getAppLocale(this).language
                val region = binding.tvAreaCode.text.toString()
                when {
                    StringUtil.isNullOrEmpty(phone) -> {
                        ToastHelper.show(this, getString(StringIds.phone_number_input_error))
                    }

                    // The number must be exactly 11 digits with nothing else. "12345678901"
                    // passes; a leading "+", a space or 10 digits fail.
                    !StringUtil.isMatch(phone, "^\\d{11}$") -> {
                        ToastHelper.show(this, getString(StringIds.phone_number_input_error))
                    }

                    else -> {
                        // The "+" is removed from the country code, so "+44" is sent as "44". The
                        // literal "2" and the language are passed as they are, and the call is
                        // queued with a ForgetPasswordCallback built from this activity and 0.
                        viewModel.service.sendVerificationCode(
                            region.replace("+", ""), phone, "2", language
                        ).enqueue(ForgetPasswordCallback(this, 0))
                    }
                }

            }

            IdResources.btn_enter -> {
                val region = binding.tvAreaCode.text.toString()
                val phone = binding.etUserIdPhone.text.toString()
                val code = binding.etCode.text.toString()
                val password = binding.etPassword.text.toString()
                val confirmPassword = binding.etPassword2.text.toString()
                // Checks run in this order: phone empty, phone format, code, password rule, then
                // match. Only the first failing check shows its toast.
                when {
                    StringUtil.isNullOrEmpty(phone) -> {
                        ToastHelper.show(this, getString(StringIds.phone_number_empty_tip))
                    }

                    !StringUtil.isMatch(phone, "^\\d{11}$") -> {
                        ToastHelper.show(this, getString(StringIds.phone_format_error))
                    }

                    // Codes shorter than 4 characters are rejected. There is no upper limit and no
                    // digit check here.
                    StringUtil.isNullOrEmpty(code) || code.length < 4 -> {
                        ToastHelper.show(this, getString(StringIds.vcode_format_error))
                    }

                    // The password must be 6 to 16 characters with at least one digit and one
                    // ASCII letter. "abc123" passes; "abcdef" and "a1" fail. The confirm field is
                    // only compared, never checked by this rule.
                    !StringUtil.isMatch(password, "^(?=.*[0-9])(?=.*[a-zA-Z]).{6,16}$") -> {
                        ToastHelper.show(this, getString(StringIds.password_format_error))
                    }

                    password != confirmPassword -> {
                        ToastHelper.show(this, getString(StringIds.passwords_do_not_match))
                    }

                    else -> {
                        // The password goes through HMAC-SHA1 with LoginActivity.HMAC_KEY. This
                        // result is sent in both password slots, so the typed text itself is never
                        // passed to resetPassword.
                        val hashedPassword = SecretUtil.genHmacSha1(password, LoginActivity.HMAC_KEY)
                        viewModel.service.resetPassword(
                            region.replace("${"+"}", ""), phone, code,
                            hashedPassword,
                            hashedPassword
                        ).enqueue(ForgetPasswordCallback(this, 1))
                    }
                }

            }
        }
    }

    // type 0: verification code request, type 1: password reset
    internal inner class RequestCallback<T>(private val type: Int) : Callback<T> {
        /**
         * Treats a response as success only when its body is a CommonResponse with errorCode
         * SUCCESS. A null body or any other body type counts as an error.
         */
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Only a body with error code 0 counts as sent or reset.
            if ((response.body() as? CommonResponse)?.errorCode != ResponseCode.SUCCESS) {
                // Appends the HTTP status, so a 200 whose errorCode is not SUCCESS still shows
                // "(200)".
                showConfirmDialog(getString(StringIds.request_error) + "(${response.code()})", null)
                return
            }
            // Type 0 starts the countdown and disables the button; every other type closes the
            // screen.
            if (type == 0) {
                this@ForgetPasswordActivity.countDownTimer.start()
                binding.tvGetVerificationCode.isEnabled = false
            } else {
                // Closes the screen after a reset, with no further message.
                finish()
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // The exception message can be null; it is passed through as is.
            showConfirmDialog(t.message, null)
        }
    }

    /**
     * Shows msg under the prompt title in the shared dialog, passing onConfirm with the rest of
     * the arguments as given.
     */
    fun showConfirmDialog(
        msg: String?,
        onConfirm: (() -> Unit)?
    ) {
        // A second message that arrives while the dialog is showing is dropped, not queued.
        if (commonDialog.isAdded) return
        val dialog = this.commonDialog
        val title: String? = getString(StringIds.prompt)
        dialog.show(
            title,
            msg,
            onConfirm,
            null,
            false,
            false,
            supportFragmentManager,
            TAG
        )
    }

    override fun onDestroy() {
        // Cancels first so no later tick writes into the binding once the activity is being
        // destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun createTitleBean(): TitleBean {
        // A missing "type" extra defaults to 1 and gives the forget_password title; any other
        // value gives change_password.
        val type = intent?.getIntExtra("type", 1)
        return TitleBean(binding.includeTitle.ivBack, binding.includeTitle.tvTitle, getString(if (type == 1) StringIds.forget_password else StringIds.change_password))

    }

    // Binds the inflated layout, failing on the first required view that is missing.
    override fun createBinding(): ForgetPasswordBinding {
        val view = layoutInflater.inflate(LayoutResources.activity_forget_password, null, false)
        // id always holds the view being looked up, so after a failure it names the missing view.
        var id = IdResources.btn_enter
        // Each lookup returns from run as soon as it finds null, skipping the binding
        // construction.
        run {
            val btnEnter = (ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?) ?: return@run
            // The four containers are checked for presence only and are not stored in the binding.
            id = IdResources.cl_password
            (ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?) ?: return@run
            id = IdResources.cl_password_2
            (ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?) ?: return@run
            id = IdResources.cl_user_code
            (ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?) ?: return@run
            id = IdResources.cl_user_id_phone
            (ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?) ?: return@run
            id = IdResources.et_code
            val etCode = (ViewUtils.findViewByIdRecursive(id, view) as EditText?) ?: return@run
            id = IdResources.et_password
            val etPassword = (ViewUtils.findViewByIdRecursive(id, view) as EditText?) ?: return@run
            id = IdResources.et_password_2
            val etPassword2 = (ViewUtils.findViewByIdRecursive(id, view) as EditText?) ?: return@run
            id = IdResources.et_user_id_phone
            val etUserIdPhone = (ViewUtils.findViewByIdRecursive(id, view) as EditText?) ?: return@run
            id = IdResources.include_title
            val includeTitle = (ViewUtils.findViewByIdRecursive(id, view) as View?) ?: return@run
            val titleBinding = TitleBinding.bind(includeTitle)
            id = IdResources.iv_password_preview
            val ivPasswordPreview = (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources.iv_password_preview2
            val ivPasswordPreview2 = (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources.tv_area_code
            val tvAreaCode = (ViewUtils.findViewByIdRecursive(id, view) as TextView?) ?: return@run
            id = IdResources.tv_get_verification_code
            val tvGetVerificationCode = (ViewUtils.findViewByIdRecursive(id, view) as TextView?) ?: return@run
            id = IdResources.view_line
            val viewLine = (ViewUtils.findViewByIdRecursive(id, view) as View?) ?: return@run
            id = IdResources.view_line2
            val viewLine2 = (ViewUtils.findViewByIdRecursive(id, view) as View?) ?: return@run
            id = IdResources.view_line3
            val viewLine3 = (ViewUtils.findViewByIdRecursive(id, view) as View?) ?: return@run
            id = IdResources.view_line4
            val viewLine4 = (ViewUtils.findViewByIdRecursive(id, view) as View?) ?: return@run
            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return ForgetPasswordBinding(
                view as ConstraintLayout,
                btnEnter, etCode, etPassword, etPassword2, etUserIdPhone, titleBinding,
                ivPasswordPreview, ivPasswordPreview2, tvAreaCode, tvGetVerificationCode, viewLine,
                viewLine2, viewLine3, viewLine4
            )
        }
        // If, for example, cl_user_code is missing, id still holds that ID, and the exception
        // names its resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
