/*
 * Lets the user change a phone number by picking a country code, asking for a verification code,
 * and then submitting the number together with that code. Clicks on the area code, the get-code
 * text and the enter button all go to onClick, which dispatches on the view ID. Both requests read
 * the area code and phone fields, strip "+" from the country code and require an 11-digit phone
 * before calling the view model's service, whose calls are enqueued with callback objects.
 * countDownTimer drives the get-code text's countdown and is cancelled in onDestroy.
 */
package com.fenritec.audio.ui.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import callback.FragmentCallback
import com.fenritec.audio.data.TitleBean
import com.hjq.shape.view.ShapeButton
import com.yscoco.lib.util.MultiLanguageUtils
import com.yscoco.lib.util.StringUtil
import ui.binding.InputFormBinding
import app.dialog.CountryCodePickerDialog
import app.resource.IdResources
import app.resource.LayoutResources
import app.resource.StringIds
import common.IncludeTitleBinding
import util.ToastHelper
import app.viewmodel.ServiceViewModel
import app.view.ViewUtils

class EditPhoneActivity : BaseActivity<InputFormBinding>(), View.OnClickListener {

    /**
     * Counts down 60 seconds in 1-second ticks, updating tvGetVerificationCode on each tick.
     */
    val countDownTimer = object : CountDownTimer(60_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 45,300 ms left shows as "45".
            val seconds = (millisUntilFinished / 1_000).toInt().toString()
            binding.tvGetVerificationCode.text = getString(StringIds.second, seconds)
        }

        // Enables tvGetVerificationCode and restores its text so another code can be requested.
        override fun onFinish() {
            binding.tvGetVerificationCode.isEnabled = true
            binding.tvGetVerificationCode.setText(StringIds.get_verification_code)
        }
    }
    /**
     * One dialog instance is reused for every opening, which is why showCountryCodeDialog checks
     * isAdded first.
     */
    private val countryDialog = CountryCodePickerDialog()
    /**
     * viewModels scopes the ServiceViewModel to this activity, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<ServiceViewModel>()

    override fun initView() {}

    override fun initData() {}

    override fun initListeners() {
        with(binding) {
            tvAreaCode.setOnClickListener(this@EditPhoneActivity)
            tvGetVerificationCode.setOnClickListener(this@EditPhoneActivity)
            btnEnter.setOnClickListener(this@EditPhoneActivity)
        }
    }

    override fun onClick(view: View?) {
        // A null view or an ID not listed falls through with no action.
        when (view?.id) {
            IdResources.tv_area_code -> showCountryCodeDialog()
            IdResources.tv_get_verification_code -> sendVerificationCode()
            IdResources.btn_enter -> submitChange()
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops any later onTick or onFinish call from writing
        // to this activity's binding views.
        countDownTimer.cancel()
        super.onDestroy()
    }

    private fun showCountryCodeDialog() {
        // Showing a fragment that is already added would fail, so a second tap while the dialog is
        // open is ignored.
        if (countryDialog.isAdded) return
        // The listener is set before every show, so the dialog always reports back to this
        // activity instance.
        countryDialog.listener = EditPhoneCountryListener(this)
        countryDialog.show(supportFragmentManager, TAG)
    }

    private fun sendVerificationCode() {
        val phone = binding.etUserIdPhone.text.toString()
        // area is the language code of the app's locale, such as "en", sent along with the
        // request.
        val area = MultiLanguageUtils.getAppLocale(this).language
        val countryCode = binding.tvAreaCode.text.toString()

        when {
            // The empty check comes first, and both failures show the same phone error message.
            StringUtil.isNullOrEmpty(phone) -> ToastHelper.show(this, getString(StringIds.phone_number_input_error))
            // The pattern needs exactly 11 digits and nothing else: "12345678901" passes, while
            // "1234567890" and "+12345678901" fail. On success, "+44" in the area code field is
            // sent as "44".
            !StringUtil.isMatch(phone, "^\\d{11}$") -> ToastHelper.show(this, getString(StringIds.phone_number_input_error))
            else -> viewModel.service.sendVerificationCode(
                countryCode.replace("+", ""),
                phone,
                "3",
                area
            ).enqueue(DispatchingCallback(this, 0))
        }
    }

    private fun submitChange() {
        val countryCode = binding.tvAreaCode.text.toString()
        val phone = binding.etUserIdPhone.text.toString()
        val code = binding.etCode.text.toString()

        // The code is checked before the phone, so when both are bad only the code error appears.
        // Beyond being non-empty, the code itself is not validated.
        when {
            StringUtil.isNullOrEmpty(code) -> ToastHelper.show(this, getString(StringIds.vcode_format_error))
            StringUtil.isNullOrEmpty(phone) || !StringUtil.isMatch(phone, "^\\d{11}$") ->
                ToastHelper.show(this, getString(StringIds.phone_format_error))

            else -> viewModel.service.verifyPhoneChange(
                countryCode.replace("+", ""),
                phone,
                code
            ).enqueue(FragmentCallback(8, ViewModelCallbackHolder(this, 0), phone))
        }
    }

    // Binds the layout's views, failing if a required one is missing
    override fun createBinding(): InputFormBinding {
        val view = layoutInflater.inflate(LayoutResources.activity_edit_phone, null, false)
        // As in the other lookups, id tracks the view being searched so the final exception can
        // name it.
        var id = IdResources.btn_enter
        val btnEnter = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?
        if (btnEnter != null) {
            id = IdResources.cl_user_code
            if ((ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?) != null) {
                id = IdResources.cl_user_id_phone
                if ((ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?) != null) {
                    id = IdResources.et_code
                    val etCode = ViewUtils.findViewByIdRecursive(id, view) as EditText?
                    if (etCode != null) {
                        id = IdResources.et_user_id_phone
                        val etUserIdPhone = ViewUtils.findViewByIdRecursive(id, view) as EditText?
                        if (etUserIdPhone != null) {
                            id = IdResources.include_title
                            val includeView = ViewUtils.findViewByIdRecursive(id, view) as View?
                            if (includeView != null) {
                                val titleBinding = IncludeTitleBinding.bind(includeView)
                                id = IdResources.tv_area_code
                                val tvAreaCode = ViewUtils.findViewByIdRecursive(id, view) as TextView?
                                if (tvAreaCode != null) {
                                    id = IdResources.tv_get_verification_code
                                    val tvGetCode = ViewUtils.findViewByIdRecursive(id, view) as TextView?
                                    if (tvGetCode != null) {
                                        id = IdResources.view_line
                                        val viewLine = ViewUtils.findViewByIdRecursive(id, view) as View?
                                        if (viewLine != null) {
                                            id = IdResources.view_line2
                                            val viewLine2 = ViewUtils.findViewByIdRecursive(id, view) as View?
                                            if (viewLine2 != null) {
                                                // cl_user_code and cl_user_id_phone must exist, but
                                                // they are not stored in the binding.
                                                return InputFormBinding(
                                                    view as ConstraintLayout, btnEnter, etCode, etUserIdPhone,
                                                    titleBinding, tvAreaCode, tvGetCode, viewLine, viewLine2
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without view_line2 passes every earlier check and fails here,
        // naming view_line2.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Pairs the included title's back icon and text view with the localized change-phone-number
     * title.
     */
    override fun createTitleBean() = TitleBean(
        binding.includedBinding.ivBack,
        binding.includedBinding.tvTitle,
        getString(StringIds.change_phone_number)
    )
}
