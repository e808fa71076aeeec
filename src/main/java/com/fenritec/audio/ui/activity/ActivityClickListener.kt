/*
 * Routes clicks for several screens and dialogs through one View.OnClickListener. The kind value
 * picks a branch, and target is cast to the type that branch expects. Each branch reads its
 * target's binding, view model, dialogs or listener fields, then updates a view, opens another
 * activity, a web page or the map, or shows a permission prompt. Kind 0 and kind 6 share data
 * through the map dialog's listener field: kind 0 stores a MarkerLocationHolder with the
 * coordinates there, and kind 6 reads a ChooseMapDialog's listener back to get them.
 */
package com.fenritec.audio.ui.activity

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Pair
import android.view.View
import app.dialog.ChooseMapDialog
import app.dialog.ChoosePhotoDialog
import app.dialog.CommonEditDialog
import app.dialog.DeviceSelectDialog
import app.dialog.LanguageDialog
import app.dialog.PolicyDialog
import model.KeyFunction
import model.SettingItem
import app.permission.PermissionChecker
import app.permission.PermissionLists
import app.util.MapUtil
import app.viewmodel.LocationHelper
import app.widget.textfield.ClearTextIconDelegate
import app.widget.textfield.PasswordToggleIconDelegate
import com.fenritec.audio.R
import com.fenritec.audio.ui.fragment.MallFragment
import com.fenritec.audio.ui.fragment.MineFragment
import com.yscoco.lib.util.ActivityUtil
import com.yscoco.lib.util.MultiLanguageUtils
import java.util.Locale

/**
 * Target is held as Any and must match kind, or the cast in the branch throws ClassCastException.
 * Any kind outside 0 to 12 falls to the last branch, which expects a PasswordToggleIconDelegate.
 */
class ActivityClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {

                val activity = target as FindDeviceActivity
                // toLatLng turns the current device into a pair, read below as latitude first and
                // longitude second. A null pair, or a null half, means no location, and the click
                // then does nothing.
                val location: Pair<*, *>? = LocationHelper.toLatLng(
                    activity.getViewModel().currentDevice.value
                )

                if (location != null) {
                    val first = location.first
                    if (first != null) {
                        val second = location.second
                        if (second != null) {
                            val latitude = first as Double
                            val longitude = second as Double
                            val dialog = activity.chooseMapDialog
                            // Showing a DialogFragment that is already added throws
                            // IllegalStateException, and a destroyed activity cannot host it, so
                            // both cases skip the show.
                            if (!dialog.isAdded() && !activity.isDestroyed()) {
                                val listener = MarkerLocationHolder(activity, latitude, longitude)
                                val fragmentManager = activity.supportFragmentManager
                                val tag = activity.TAG
                                // The listener is set before show so the map click has
                                // coordinates. The dialog is one activity field, so each click
                                // replaces the previous location.
                                dialog.listener = listener
                                dialog.show(fragmentManager, tag)
                            }
                        }
                    }
                }

            }

            1 -> {

                val activity = target as KeySettingActivity
                activity.showFunctionDialog(
                    KeyFunction.DOUBLE_CLICK, SettingItem.NONE
                )

            }

            2 -> {

                val activity = target as LoginActivity
                // The eye icon's selected state is flipped first and the input type follows it: a
                // visible password when selected, masked otherwise.
                activity.binding.ivPasswordPreview.setSelected(!activity.binding.ivPasswordPreview.isSelected())
                if (activity.binding.ivPasswordPreview.isSelected()) {
                    activity.binding.etPassword.setInputType(
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    )
                } else {
                    activity.binding.etPassword.setInputType(
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    )
                }
                // After the input type changes, the cursor is put after the last character. With 8
                // characters typed, the selection goes to index 8.
                activity.binding.etPassword.setSelection(
                    activity.binding.etPassword.getText().length
                )

            }

            3 -> {

                val activity = target as UserInfoActivity
                val intent = Intent(
                    activity,
                    ForgetPasswordActivity::class.java
                )
                // The extra under key type is 2 for this entry point. Its meaning is decided by
                // ForgetPasswordActivity.
                intent.putExtra("type", 2)
                activity.startActivity(intent)

            }

            4 -> {

                // requireContext throws IllegalStateException if MallFragment is not attached when
                // the click arrives.
                ActivityUtil.jump(
                    (target as MallFragment).requireContext(),
                    NewProductReleaseActivity::class.java
                )

            }

            5 -> {

                val activity: Context = (target as MineFragment).requireActivity()
                val currentLocale = MultiLanguageUtils.getAppLocale(activity)
                // Only the language part is compared, so any Chinese locale such as zh_CN or zh_TW
                // gets the lang=zh URL. Every other language gets lang=en.
                val url: String = if (Locale.CHINESE.getLanguage() == currentLocale.getLanguage()) {
                    "https://app.vendor.example/index.php/home/web/serviceAgree?lang=zh"
                } else {
                    "https://app.vendor.example/index.php/home/web/serviceAgree?lang=en"
                }
                // The localized user_agreement text is passed along with the chosen URL.
                WebActivity.IntentLauncher.launch(
                    activity,
                    activity.getString(R.string.user_agreement),
                    url
                )

            }

            6 -> {

                val chooseMapDialog = target as ChooseMapDialog
                chooseMapDialog.dismiss()

                // If no listener was set, the click only dismisses the dialog.
                val listener = chooseMapDialog.listener
                if (listener != null) {
                    // Latitude and longitude come from the listener object that kind 0 stores on
                    // the dialog. The map target is given to MapUtil.openMap as a fixed package
                    // name.
                    MapUtil.openMap(
                        listener.activity,
                        "com.baidu.BaiduMap",
                        listener.latitude, listener.longitude
                    )
                }

            }

            7 -> {

                val choosePhotoDialog = target as ChoosePhotoDialog
                // dismiss runs before the permission check, so the photo chooser closes in both
                // outcomes.
                choosePhotoDialog.dismiss()

                val listener = choosePhotoDialog.listener
                if (listener != null) {
                    val activity = listener.activity

                    // Camera permission is checked first; without it the user sees a prompt whose
                    // action is UserInfoAction(activity, 1) instead of the picker.
                    if (PermissionChecker.isGranted(
                            activity,
                            PermissionLists.asList(
                                arrayOf("android.permission.CAMERA")
                            )
                        )
                    ) {

                        activity.chooseAvatar()

                    } else {

                        activity.showConfirmDialog(
                            activity.getString(R.string.prompt),
                            activity.getString(R.string.camera_permission_prompt), UserInfoAction(
                                activity,
                                1
                            ) as () -> Unit
                        )

                    }
                }

            }

            8 -> {

                (target as CommonEditDialog).dismiss()

            }

            9 -> {

                val languageDialog = target as LanguageDialog
                languageDialog.dismiss()

                val callback = languageDialog.callback
                if (callback != null) {
                    // The callback receives the language held by the dialog after it is dismissed.
                    // With no callback, the click only closes the dialog.
                    callback.invoke(languageDialog.language)
                }

            }

            10 -> {

                // This branch calls no dismiss; it only invokes the listener when one is set.
                if ((target as PolicyDialog).listener != null) {
                    (target as PolicyDialog).listener!!.invoke()
                }

            }

            11 -> {

                // The listener fires only when device, selectedDevice and listener are all
                // non-null; dismiss() below runs in every case.
                val dialog = target as DeviceSelectDialog
                val device = dialog.chosenDevice
                if (device != null) {
                    val region = dialog.selectedDevice
                    if (region != null) {
                        val listener = dialog.listener
                        if (listener != null) {
                            // The chosen device is passed first and the selected device second.
                            listener.invoke(device, region)
                        }
                    }
                }

                dialog.dismiss()

            }

            12 -> {

                val delegate = target as ClearTextIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        // The Editable is cleared in place. refreshIconState then runs whether or
                        // not there was text, but it is skipped when editText is null.
                        text.clear()
                    }
                    delegate.refreshIconState()
                }

            }

            else -> {

                val delegate = target as PasswordToggleIconDelegate
                if (delegate.editText != null) {

                    // selectionEnd is read before the transformation method is swapped and
                    // restored after, so the cursor stays put. It is -1 when there is no
                    // selection, which the pos >= 0 check skips.
                    val pos = delegate.editText!!.selectionEnd

                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals the text. Any other state, including null, switches to masking.
                    if (delegate.editText != null && delegate.editText!!.transformationMethod is PasswordTransformationMethod) {
                        delegate.editText!!.transformationMethod = null
                    } else {
                        delegate.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (pos >= 0) {
                        delegate.editText!!.setSelection(pos)
                    }

                    // The icon is refreshed after the swap so it matches the new masked or plain
                    // state.
                    delegate.refreshIconState()

                }

            }
        }
    }
}
