/*
 * Shows the signed-in user's profile summary and a list of settings rows, and sends taps on them
 * to activities or to listener objects. createBinding inflates the layout, checks that every view
 * in it exists, and keeps only the views the fragment uses in a FragmentMineBinding. initView and
 * initListeners attach click handlers to those views. onResume reloads the popup switch, the
 * language label and the profile fields each time the fragment returns to the foreground. Every
 * method reads the views through the nullable binding, and most calls use safe-calls, so they do
 * nothing when no binding exists.
 */
package com.fenritec.audio.ui.fragment

import listener.ActionClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.fenritec.audio.R
import com.fenritec.audio.ui.activity.ActivityClickListener
import com.fenritec.audio.ui.activity.ClickActionHandler
import com.fenritec.audio.ui.activity.LoginActivity
import com.fenritec.audio.ui.activity.UserInfoActivity
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.yscoco.lib.util.ActivityUtil
import com.yscoco.lib.util.MultiLanguageUtils
import com.yscoco.lib.util.StringUtil
import ui.binding.FragmentMineBinding
import app.core.LoginManager
import base.BaseBindingFragment
import app.dialog.LanguageDialog
import app.viewmodel.ModeViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import java.util.Locale

class MineFragment : BaseBindingFragment<FragmentMineBinding>(), View.OnClickListener {

    /**
     * This is the Lazy returned by viewModels and is exposed to Java as a field; viewModel
     * delegates to the same Lazy, so both give one ModeViewModel, created on first access.
     */
    @JvmField
    val modeViewModel = viewModels<ModeViewModel>()
    private val viewModel by modeViewModel

    val languageDialog = LanguageDialog()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        // attachToRoot is false because the container attaches the returned root itself.
        val root = inflater.inflate(R.layout.fragment_mine, container, false)

        // Every view of the layout must be present; a missing one fails with its resource name
        fun <T : View> required(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // These lookups only check that the views exist; their results are discarded and never
        // reach the binding.
        required<ImageView>(R.id._iv_about_us)
        required<ImageView>(R.id._iv_arrow_right_about_us)
        required<ImageView>(R.id._iv_arrow_right_contact_customer_service)
        required<ImageView>(R.id._iv_arrow_right_eq)
        required<ImageView>(R.id._iv_arrow_right_language)
        required<ImageView>(R.id._iv_arrow_right_privacy_policy)
        required<ImageView>(R.id._iv_arrow_right_user_agreement)
        required<ImageView>(R.id._iv_contact_customer_service)
        required<ImageView>(R.id._iv_eq)
        required<ImageView>(R.id._iv_language)
        required<ImageView>(R.id._iv_popup)
        required<ImageView>(R.id._iv_privacy_policy)
        required<ImageView>(R.id._iv_user_agreement)
        required<TextView>(R.id._tv_about_us)
        required<TextView>(R.id._tv_contact_customer_service)
        required<TextView>(R.id._tv_eq)
        required<TextView>(R.id._tv_language)
        required<TextView>(R.id._tv_popup)
        required<TextView>(R.id._tv_privacy_policy)
        required<TextView>(R.id._tv_user_agreement)
        val ivUser = required<ShapeableImageView>(R.id.iv_user)
        required<ShapeConstraintLayout>(R.id.scl_2)
        required<ShapeConstraintLayout>(R.id.scl_3)
        val sclAboutUs = required<ShapeConstraintLayout>(R.id.scl_about_us)
        val sclContactCustomerService = required<ShapeConstraintLayout>(R.id.scl_contact_customer_service)
        val sclLanguage = required<ShapeConstraintLayout>(R.id.scl_language)
        required<ShapeConstraintLayout>(R.id.scl_popup)
        val sclPrivacyPolicy = required<ShapeConstraintLayout>(R.id.scl_privacy_policy)
        val sclUserAgreement = required<ShapeConstraintLayout>(R.id.scl_user_agreement)
        val sclUserInfo = required<ShapeConstraintLayout>(R.id.scl_user_info)
        val swPopupEnable = required<Switch>(R.id.sw_popup_enable)
        val tvLanguageResult = required<TextView>(R.id.tv_language_result)
        val tvNickname = required<TextView>(R.id.tv_nickname)
        val tvPhone = required<TextView>(R.id.tv_phone)
        val tvVersion = required<TextView>(R.id.tv_version)
        // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        return FragmentMineBinding(
            root as ConstraintLayout,
            ivUser,
            sclAboutUs,
            sclContactCustomerService,
            sclLanguage,
            sclPrivacyPolicy,
            sclUserAgreement,
            sclUserInfo,
            swPopupEnable,
            tvLanguageResult,
            tvNickname,
            tvPhone,
            tvVersion
        )
    }

    /**
     * Called from onResume, so the switch and the language label change after returning from other
     * screens.
     */
    fun refreshSettingsView() {
        // ToggleCheckedListener passes only user presses, so this assignment does not write back.
        binding?.swPopupEnable?.isChecked = viewModel.isPopupEnabled()

        val language: Locale? = MultiLanguageUtils.getLanguageSetting()
        // Locale.equals also compares country and variant, so for example zh_CN does not match
        // Locale.CHINESE (only "zh") and shows follow_system, as a null setting does.
        if (language == Locale.CHINESE) {
            binding?.tvLanguageResult?.text = getString(R.string.chinese_simplified)
        } else if (language == Locale.ENGLISH) {
            binding?.tvLanguageResult?.text = getString(R.string.english)
        } else {
            binding?.tvLanguageResult?.text = getString(R.string.follow_system)
        }
    }


    override fun initListeners() {
        // Inside run, this is the binding, so the fragment is passed as this@MineFragment; nothing
        // is wired if the view is not created.
        binding?.run {
            // The dialog's choice goes to MultiActionCallback 4, which applies it and updates the label.
            sclLanguage.setOnClickListener(SettingsClickListener(this@MineFragment, 0))

            swPopupEnable.setOnCheckedChangeListener(ToggleCheckedListener(this@MineFragment))

            // Each handler gets the fragment and an integer code; code 5 also goes to
            // ActivityClickListener below, so a code's meaning depends on the handler class that
            // receives it.
            sclContactCustomerService.setOnClickListener(ActionClickListener(this@MineFragment, 5))

            sclAboutUs.setOnClickListener(ClickActionHandler(this@MineFragment, 8))

            sclPrivacyPolicy.setOnClickListener(SettingsClickListener(this@MineFragment, 1))
            sclUserAgreement.setOnClickListener(ActivityClickListener(this@MineFragment, 5))
        }
    }

    override fun initView() {
        binding?.run {
            ivUser.setOnClickListener(this@MineFragment)
            tvNickname.setOnClickListener(this@MineFragment)
            tvPhone.setOnClickListener(this@MineFragment)
            sclUserInfo.setOnClickListener(this@MineFragment)
            // The installed version name fills the placeholder in R.string.current_version.
            tvVersion.text = String.format(getString(R.string.current_version), AppUtils.getAppVersionName())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The four profile views share one branch; login state is read at tap time, so the
            // same tap opens UserInfoActivity or LoginActivity.
            R.id.iv_user, R.id.tv_nickname, R.id.tv_phone, R.id.scl_user_info -> {
                if (LoginManager.LoginManagerHolder.instance.loggedIn) {
                    ActivityUtil.jump(requireActivity(), UserInfoActivity::class.java)
                } else {
                    ActivityUtil.jump(requireActivity(), LoginActivity::class.java)
                }
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        refreshSettingsView()
        // Refreshing here picks up logins, logouts and profile edits made in the activities opened
        // by onClick.
        if (LoginManager.LoginManagerHolder.instance.loggedIn) {
            val user = LoginManager.LoginManagerHolder.instance.getUserInfo()
            // Logged in with no stored user info leaves the avatar and texts as they were.
            if (user != null) {
                // A null or empty iconUrl uses the local placeholder instead of starting a Glide
                // load.
                if (StringUtil.isNullOrEmpty(user.iconUrl)) {
                    binding?.ivUser?.setImageResource(R.drawable.ic_default_user)
                } else {
                    // Glide.with(this) ties the request to this fragment's lifecycle, so the
                    // request stops with the fragment.
                    Glide.with(this).load(user.iconUrl).into(binding!!.ivUser)
                }
                binding?.tvNickname?.text = user.nickName
                // The phone row shows the account's userName field.
                binding?.tvPhone?.text = user.userName
            }
        } else {
            // A logged-out user gets ic_default_head, which is a different image from the
            // ic_default_user shown for a logged-in user without an icon; both text rows read
            // not_login.
            binding?.ivUser?.setImageResource(R.drawable.ic_default_head)
            binding?.tvNickname?.text = getString(R.string.not_login)
            binding?.tvPhone?.text = getString(R.string.not_login)
        }
    }
}
