/*
 * Routes many screens' click events through one listener: the integer action code picks a branch,
 * and that branch casts the stored target to the one type it expects. Codes 0 to 14 each have
 * their own branch, and any other code treats the target as a ClickTarget and calls performAction.
 * The branches start an email app, toggle password visibility, show the device-not-found dialog,
 * open other screens, finish activities, close dialogs or pass a dialog's selection to its
 * listener.
 */
package com.fenritec.audio.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.core.net.toUri
import base.BaseActivity
import com.fenritec.audio.ui.fragment.HomeFragment
import com.fenritec.audio.ui.fragment.MallFragment
import com.fenritec.audio.ui.fragment.MineFragment
import com.yscoco.lib.util.ActivityUtil
import com.yscoco.lib.util.LogUtil
import component.ClickTarget
import app.dialog.ChooseMapDialog
import app.dialog.CommonDialog
import app.dialog.CountryCodePickerDialog
import app.dialog.KeyFunctionDialog
import app.dialog.NotFoundDeviceDialog
import app.util.MapUtil

/**
 * The target is untyped, so the code and target are paired only at construction, and a wrong pair
 * fails with ClassCastException on the first click.
 */
class ClickActionHandler(private val target: Any, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as ContactCustomerActivity
                val mailUri = "mailto:feedback@mail.example".toUri()
                // ACTION_SENDTO with a mailto URI reaches only apps that handle that scheme; when
                // none is installed, startActivity throws ActivityNotFoundException, which is
                // logged instead of crashing.
                val email = Intent(Intent.ACTION_SENDTO, mailUri)
                try {
                    activity.startActivity(email)
                } catch (e: ActivityNotFoundException) {
                    LogUtil.error(activity.TAG, "jumpEmail error")
                }
            }

            1 -> {
                val activity = target as ForgetPasswordActivity
                val binding = activity.binding()
                // The icon's selected state is the single record of visibility: it is flipped
                // first and the input type is then set from it, so selected means plain text and
                // unselected means masked.
                binding.ivPasswordPreview.isSelected = !binding.ivPasswordPreview.isSelected
                if (binding.ivPasswordPreview.isSelected) {
                    binding.etPassword.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    binding.etPassword.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Puts the cursor after the last character, for example at index 3 for "abc",
                // after the input type changes.
                binding.etPassword.setSelection(binding.etPassword.text.length)
            }

            2 -> {
                val activity = target as RegisterActivity
                val binding = activity.binding()
                // Same toggle as code 1, applied to the register screen's own toggle and input
                // views.
                binding.visibilityToggle.isSelected = !binding.visibilityToggle.isSelected
                if (binding.visibilityToggle.isSelected) {
                    binding.passwordInput.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    binding.passwordInput.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                binding.passwordInput.setSelection(binding.passwordInput.text.length)
            }

            3 -> {
                val activity = target as SearchActivity
                val binding = activity.binding()
                // The isAdded check stops a second show of the same DialogFragment instance, which
                // would throw while it is still attached.
                if (!activity.notFoundDialog.isAdded) {
                    activity.notFoundDialog.show(activity.supportFragmentManager, activity.TAG)
                    activity.notFoundDialog.finishAction = ActivityFinishAction(activity, 1)
                    activity.notFoundDialog.listener = SettingsNavigationAction(activity, 1)
                }
                // The loading animation is cleared whether or not the dialog was shown.
                binding.loadingAnimation.clearAnimation()
            }

            4 -> {
                val activity = target as SplashActivity
                activity.jumpToMain()
            }

            5 -> {
                val activity = target as WebActivity
                activity.finish()
            }

            6 -> {
                val fragment = target as HomeFragment
                val context = fragment.requireContext()
                context.startActivity(Intent(context, FindDeviceActivity::class.java))
            }

            7 -> {
                val fragment = target as MallFragment
                val context = fragment.requireContext()
                ActivityUtil.jump(context, VideoActivity::class.java)
            }

            8 -> {
                val fragment = target as MineFragment
                ActivityUtil.jump(fragment.requireActivity(), AboutUsActivity::class.java)
            }

            9 -> {
                // The star projection lets any BaseActivity subclass use code 9, whatever its
                // binding type.
                val activity = target as BaseActivity<*>
                activity.finish()
            }

            10 -> {
                val dialog = target as ChooseMapDialog
                // The dialog closes before the listener is read, and the map opens only when a
                // listener exists, using its activity and coordinates.
                dialog.dismiss()
                dialog.listener?.let {
                    MapUtil.openMap(
                        it.activity,
                        "com.google.android.apps.maps",
                        it.latitude,
                        it.longitude
                    )
                }

            }

            11 -> {
                val dialog = target as CountryCodePickerDialog
                dialog.dismiss()
            }

            12 -> {
                val dialog = target as CommonDialog
                dialog.dismiss()
            }

            13 -> {
                val dialog = target as KeyFunctionDialog
                // The listener runs only when keyFunction and selectedFunction are both non-null;
                // this branch does not close the dialog.
                dialog.keyFunction?.let {
                    dialog.selectedFunction?.let { functionType ->
                        dialog.listener?.invoke(it, functionType)
                    }
                }
            }

            14 -> {
                val dialog = target as NotFoundDeviceDialog
                dialog.dismissAllowingStateLoss()
                // The listener runs after the dismiss call and is skipped when it is null.
                dialog.listener?.invoke()
            }

            else -> {
                // Any unlisted code falls back here, so its target must implement ClickTarget.
                val clickTarget = target as ClickTarget
                clickTarget.performAction()
            }
        }
    }
}
