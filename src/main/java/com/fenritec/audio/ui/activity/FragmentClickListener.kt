/*
 * Handles clicks for a second set of screens, dialogs and a load-more footer. The kind value picks
 * a branch, and target is cast to the type that branch needs. Branches read or change state held
 * by their target, such as the find-device location data, the password field's input type, dialog
 * callbacks and the load-more status. Some branches start activities for search, phone editing,
 * video playback or the system app settings page. The home search branch is ordered: Bluetooth,
 * then location services, then runtime permissions must pass before the search screen opens.
 */
package com.fenritec.audio.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.InputType
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.LiveData
import app.core.LocationManager
import app.dialog.ChoosePhotoDialog
import app.dialog.CommonDialog
import app.dialog.CommonEditDialog
import app.dialog.DeviceDialogFragment
import app.dialog.DeviceSelectDialog
import app.dialog.LanguageDialog
import app.dialog.PolicyDialog
import model.KeyFunction
import model.SettingItem
import app.permission.PermissionChecker
import app.permission.PermissionLists
import app.ui.loadmore.LoadMoreStatus
import app.ui.loadmore.LoadMoreHelper
import app.util.PermissionUtil
import app.viewmodel.ContentViewModel
import com.fenritec.audio.R
import com.fenritec.audio.ui.fragment.HomeFragment
import com.fenritec.audio.ui.fragment.MallFragment
import com.yscoco.lib.util.BluetoothUtil
import com.yscoco.lib.util.LocationUtil
import com.yscoco.lib.util.SpUtil
import com.yscoco.lib.util.ToastUtil

/**
 * Any kind outside 0 to 12 falls to the last branch, which expects a DeviceSelectDialog. A target
 * of the wrong type for its kind throws ClassCastException.
 */
class FragmentClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {

                val activity = target as FindDeviceActivity
                val viewModel = activity.getViewModel()
                if (viewModel.myLocation == null) {
                    // myLocation is created empty when missing, so later code has a LiveData to
                    // read. An empty one yields no pair and skips the map move.
                    viewModel.myLocation = androidx.lifecycle.MutableLiveData()
                }
                val liveData: LiveData<*>? = viewModel.myLocation
                var location: Pair<*, *>? = null
                if (liveData != null) {
                    location = liveData.value as Pair<*, *>?
                }
                if (location != null) {
                    // A known location moves the map right away, latitude first and longitude
                    // second. The location request below runs on every click, whether or not a
                    // position was known.
                    activity.moveMapTo(
                        location.first as Double?,
                        location.second as Double?
                    )
                }

                // The view model's locationListener is handed to the shared LocationManager
                // instance, so new fixes arrive through it after this click returns.
                LocationManager.LocationManagerHolder.instance.startLocation(activity.getViewModel().locationListener)

            }

            1 -> {

                val activity = target as ForgetPasswordActivity
                // The eye icon's selected state is flipped first and the input type follows it.
                // The cursor then goes after the last character, for example index 6 for a
                // 6-character password.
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
                activity.binding.etPassword.setSelection(
                    activity.binding.etPassword.getText().length
                )

            }

            2 -> {

                val activity = target as KeySettingActivity
                activity.showFunctionDialog(
                    KeyFunction.SINGLE_CLICK, SettingItem.NONE
                )

            }

            3 -> {

                val activity = target as OtaActivity
                // Show is skipped when the dialog is already added or the activity is destroyed.
                // The version text is filled into the confirm_update format, and
                // OtaNavigationAction(1) is the action given to the dialog.
                if (!activity.commonDialog.isAdded() && !activity.isDestroyed()) {
                    activity.commonDialog.show(
                        activity.getString(R.string.prompt),
                        java.lang.String.format(
                            activity.getString(R.string.confirm_update), "v1.0.0"
                        ),
                        OtaNavigationAction(1),
                        fm = activity.supportFragmentManager,
                        tag = activity.TAG
                    )
                }

            }

            4 -> {

                val activity = target as UserInfoActivity
                activity.startActivity(
                    Intent(activity, EditPhoneActivity::class.java)
                )

            }

            5 -> {

                val fragment = target as HomeFragment
                // The checks stop at the first failure. Bluetooth off shows the Bluetooth tips,
                // location services off shows a location dialog, and only after both pass are
                // runtime permissions checked.
                if (!BluetoothUtil.isBluetoothEnable()) {
                    fragment.showBluetoothTips()
                } else if (!LocationUtil.isLocationOpen(fragment.requireContext())) {
                    // The shared commonDialog is guarded by isAdded so a second tap does not show
                    // it twice. It cannot be cancelled and carries ActivityFinishAction(fragment,
                    // 3) as its action.
                    if (!fragment.commonDialog.isAdded()) {
                        fragment.commonDialog.show(
                            fragment.getString(R.string.dialog_location_title),
                            fragment.getString(R.string.dialog_location_tips),
                            { ActivityFinishAction(fragment, 3).invoke() },
                            cancelable = false,
                            fm = fragment.getChildFragmentManager(),
                            tag = fragment.logTag
                        )
                    }
                } else {
                    val permissions = PermissionUtil.getMissingPermissions(fragment.requireActivity())
                    // An empty missing-permission list means nothing is left to grant, so the
                    // search screen opens.
                    if (permissions.size == 0) {
                        fragment.startActivity(
                            Intent(
                                fragment.requireActivity(),
                                SearchActivity::class.java
                            )
                        )
                    } else {
                        // When the stored refuse_permission flag is true (it defaults to false),
                        // nothing is requested in-app. A toast explains the need, and the system
                        // details page for this app opens through a package URI built from the
                        // package name.
                        if (SpUtil.getInstance().getBoolean(
                                "refuse_permission",
                                false
                            )
                        ) {
                            ToastUtil.showToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.grant_location_nearby_device_permission)
                            )
                            fragment.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts(
                                        "package",
                                        fragment.requireContext().packageName,
                                        null
                                    )
                                )
                            )
                        } else {
                            // Otherwise a new non-cancelable CommonDialog is built on each tap
                            // under a fixed tag. Its action runs FindDeviceAction(1, fragment,
                            // permissions) with the list just computed.
                            CommonDialog().show(
                                fragment.getString(R.string.dialog_permission_title),
                                fragment.getString(R.string.dialog_permission_tips),
                                {
                                    FindDeviceAction(
                                        1,
                                        fragment,
                                        permissions
                                    ).invoke()
                                },
                                cancelable = false,
                                fm = fragment.getChildFragmentManager(),
                                tag = "HomeFragment_permission_tip"
                            )
                        }
                    }
                }

            }

            6 -> {

                val fragment = target as MallFragment
                val url = fragment.videoUrl

                // The video opens with a fixed video/mp4 type; a null value
                // leaves the intent with no data URI.
                val data = Intent(Intent.ACTION_VIEW)

                var uri: Uri? = null
                if (url != null) {
                    uri = Uri.parse(url)
                }
                data.setDataAndType(uri, "video/mp4")

                fragment.startActivity(data)

            }

            7 -> {

                val loadMoreHelper = target as LoadMoreHelper
                val status = loadMoreHelper.status
                // Loading more is started again only from Fail or Complete, so a click while a
                // load is running does nothing; the module then asks its listener for the next page.
                if (status == LoadMoreStatus.Fail || status == LoadMoreStatus.Complete) {
                    loadMoreHelper.status = LoadMoreStatus.Loading
                }

            }

            8 -> {

                val choosePhotoDialog = target as ChoosePhotoDialog
                choosePhotoDialog.dismiss()

                val listener = choosePhotoDialog.listener
                if (listener != null) {
                    val activity = listener.activity
                    // API 33 (TIRAMISU) and later check READ_MEDIA_IMAGES; older versions check
                    // READ_EXTERNAL_STORAGE. The photo dialog is dismissed before this check
                    // either way.
                    if (PermissionChecker.isGranted(
                            activity,
                            PermissionLists.asList(
                                arrayOf(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        "android.permission.READ_MEDIA_IMAGES"
                                    } else {
                                        "android.permission.READ_EXTERNAL_STORAGE"
                                    }
                                )
                            )
                        )
                    ) {
                        activity.chooseAvatarWithSizeLimit()
                    } else {
                        // Without the permission, a confirm dialog explains storage access and
                        // carries f_2(activity, 2) as its action.
                        activity.showConfirmDialog(
                            activity.getString(R.string.prompt), activity.getString(
                                R.string.storage_permission_prompt
                            ),
                            androidx.activity.f_2(activity, 2)
                        )
                    }
                }

            }

            9 -> {

                val commonEditDialog = target as CommonEditDialog

                // String.valueOf turns the field's text into a String. An empty result shows a
                // toast and keeps the dialog open.
                val input = java.lang.String.valueOf(commonEditDialog.binding?.etContent?.getText())
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.showToast(commonEditDialog.requireContext(), commonEditDialog.getString(R.string.input_not_empty))
                } else {
                    // onResult receives the text before the dialog is dismissed; for input abc it
                    // gets abc. Without onResult the dialog still closes.
                    if (commonEditDialog.onResult != null) {
                        commonEditDialog.onResult!!.invoke(input)
                    }
                    commonEditDialog.dismiss()
                }

            }

            10 -> {

                (target as DeviceDialogFragment).dismissSafely()

            }

            11 -> {

                (target as LanguageDialog).dismiss()

            }

            12 -> {

                // This branch does not dismiss the dialog; it only runs deviceAction when one is
                // set.
                if ((target as PolicyDialog).deviceAction != null) {
                    (target as PolicyDialog).deviceAction!!.invoke()
                }

            }

            else -> {

                (target as DeviceSelectDialog).dismiss()

            }
        }
    }
}
