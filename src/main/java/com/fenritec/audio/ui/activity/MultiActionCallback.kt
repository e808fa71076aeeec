/*
 * Routes callbacks that may return a value, using an action code set at construction. Codes 0 to 4
 * drive screens: they open a product page in WebActivity, show the current and new firmware
 * versions on the OTA screen, offer a connect pop-up for a listed device on the home screen, show
 * at most two products in the mall, and switch the app language. The language switch then
 * recreates MainActivity and finishes every other tracked activity. Any other code looks up a
 * regex match group and returns it as the result.
 */
package com.fenritec.audio.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import ui.binding.FragmentMineBinding
import com.fenritec.audio.data.DeviceListItem
import com.fenritec.audio.network.data.ProductInfo
import com.fenritec.audio.ui.fragment.HomeFragment
import com.fenritec.audio.ui.fragment.MallFragment
import com.fenritec.audio.ui.fragment.MineFragment
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.jieli.bluetooth.tool.DeviceStatusManager
import com.yscoco.lib.util.LogUtil
import com.yscoco.lib.util.MultiLanguageUtils
import com.yscoco.lib.util.StringUtil
import model.ChipType
import model.Language
import app.core.ActivityStack
import app.core.DeviceManager
import app.core.DevicePopRegistry
import device.DeviceProduct
import app.resource.StringIds
import app.util.PermissionUtil
import viewmodel.DevicePopViewModel
import java.util.Locale

/**
 * 通用回调路由器
 */
class MultiActionCallback(val owner: Any, val action: Int) : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? {
        // Each branch returns Unit except the last, whose result is the match group; owner and
        // args are cast to the types the chosen branch needs.
        return when (action) {
            0 -> { // NewProductReleaseActivity：打开产品详情
                val activity = owner as NewProductReleaseActivity
                // The URL argument goes to WebActivity with a localized title under the "title"
                // and "url" extras.
                val url = args as String
                val title = activity.getString(StringIds.product_details)
                activity.startActivity(
                    Intent(activity, WebActivity::class.java)
                        .putExtra("title", title)
                        .putExtra("url", url)
                )
                Unit
            }
            1 -> { // OtaActivity：显示当前版本
                val activity = owner as OtaActivity
                val newVersion = args as String
                val otaViewModel = activity.viewModel
                var currentVersion = ""
                // JL chips read the version name from the RCSP controller's device in use; any
                // other chip uses the OTA info LiveData.
                if (otaViewModel.chipType == ChipType.JL) {
                    val jlOtaHelper = otaViewModel.jlOtaHelper
                    val deviceInfo = DeviceStatusManager.getInstance()
                        .getDeviceInfo((jlOtaHelper.controller as RCSPController).usingDevice)
                    // If there is no device info or it has no version name, currentVersion stays
                    // an empty string.
                    if (deviceInfo != null) {
                        val versionName = deviceInfo.versionName
                        LogUtil.info("OtaModelImpl", "getFirmwareVersion = $versionName")
                        if (versionName != null) {
                            // The leading "V" is dropped, so "V1.2.3" becomes "1.2.3".
                            currentVersion = versionName.removePrefix("V")
                        }
                    }
                } else {
                    // The LiveData and its listener are created on first use, so that first call
                    // finds no value and shows "0.0.0".
                    if (otaViewModel.otaInfo == null) {
                        otaViewModel.otaInfo = MutableLiveData()
                        otaViewModel.bluetoothOta.otaInfoListener = androidx.fragment.app.u0_2(otaViewModel, 11)
                    }
                    val info = otaViewModel.otaInfo!!.value
                    // A stored version that is null or empty also falls back to "0.0.0".
                    currentVersion = if (info != null && !StringUtil.isNullOrEmpty(info.version)) {
                        info.version
                    } else {
                        "0.0.0"
                    }
                }
                activity.binding.tvCurrentVersion.text =
                    activity.getString(StringIds.current_version, currentVersion)
                // The label above and showVersionInfo use the same currentVersion, so both show
                // the same value.
                activity.showVersionInfo(currentVersion, newVersion, null)
                Unit
            }
            2 -> { // HomeFragment：设备弹窗
                val fragment = owner as HomeFragment
                val item = args as DeviceListItem
                val productModel = DeviceProduct.fromId(item.productId)
                // The pop-up is offered only for products that allow it, and only when
                // DeviceManager doesn't know the device or reports it as not connected.
                if (productModel != null && productModel.isSupportShowDevicePop) {
                    val deviceInfo = DeviceManager.DeviceManagerHolder.INSTANCE.getDeviceInfo(item.mac)
                    val tag = fragment.logTag
                    LogUtil.info(tag, "准备弹窗----deviceInfo=$deviceInfo")
                    if (deviceInfo == null || !deviceInfo.isConnected()) {
                        val activity = fragment.requireActivity()
                        val needPermissions = PermissionUtil.getMissingPermissions(activity)
                        // With any permission missing, the branch returns before a dialog is
                        // touched, stopping the scan first when DevicePopViewModel says it should.
                        if (needPermissions.isNotEmpty()) {
                            LogUtil.info(tag, "skip showDevicePopDialog, needGrantPermissions=${needPermissions.contentToString()}")
                            fragment.getDevicePopViewModel()
                            if (DevicePopViewModel.shouldStopScan()) {
                                // 停止扫描并清空待移除设备
                                val scanTask = fragment.getDevicePopViewModel().scanTask
                                scanTask.enabled = false
                                scanTask.scanner.stopScan()
                                DevicePopRegistry.callbacks.remove(scanTask)
                                val removeSet = fragment.getDevicePopViewModel().removeSet
                                removeSet.clear()
                                LogUtil.info("DevicePopViewModel", "cleanRemoveSet--->$removeSet")
                            }
                            return Unit
                        }
                        // The item is marked disconnected before it is handed to the dialog.
                        item.isConnected = false
                        val dialog = fragment.devicePopDialog
                        // A dialog that is already added is left alone; otherwise it gets the item
                        // and a ViewModelCallbackHolder with code 2 as its connect handler.
                        if (!dialog.isAdded) {
                            dialog.device = item
                            dialog.connectHandler = ViewModelCallbackHolder(fragment, 2)
                            // FragmentManager throws IllegalStateException when a show can't be
                            // committed, for example after state is saved; here that is only
                            // logged and the dialog stays hidden.
                            try {
                                dialog.show(fragment.childFragmentManager, tag)
                            } catch (e: IllegalStateException) {
                                LogUtil.info(tag, "showDevicePopDialog ERROR")
                            }
                        }
                    }
                }
                Unit
            }
            3 -> { // MallFragment：只显示前两个产品
                val fragment = owner as MallFragment
                val productList = args as List<ProductInfo>
                // Only indexes 0 and 1 are kept: five products give two, and one product gives
                // one.
                val filteredList = productList.filterIndexed { index, _ ->
                    when (index) {
                        0 -> true
                        1 -> true
                        else -> false
                    }
                }
                // An empty input leaves the adapter's current data untouched.
                if (filteredList.isNotEmpty()) {
                    fragment.productAdapter?.setData(filteredList)
                }
                Unit
            }
            4 -> { // MineFragment：切换语言
                val fragment = owner as MineFragment
                val language = args as Language
                // Each language switches the app locale through MultiLanguageUtils and then shows
                // the matching label.
                when (language) {
                    Language.CHINESE -> {
                        MultiLanguageUtils.changeLanguage(fragment.requireActivity(), Locale.CHINESE.getLanguage(), Locale.CHINESE.getCountry())
                        (fragment.binding as FragmentMineBinding?)?.let {
                            it.tvLanguageResult.text = fragment.getString(StringIds.chinese_simplified)
                        }
                    }
                    Language.ENGLISH -> {
                        MultiLanguageUtils.changeLanguage(fragment.requireActivity(), Locale.ENGLISH.getLanguage(), Locale.ENGLISH.getCountry())
                        (fragment.binding as FragmentMineBinding?)?.let {
                            it.tvLanguageResult.text = fragment.getString(StringIds.english)
                        }
                    }
                    Language.FOLLOW_SYSTEM -> {
                        MultiLanguageUtils.changeLanguage(fragment.requireActivity(), "", "")
                        (fragment.binding as FragmentMineBinding?)?.let {
                            it.tvLanguageResult.text = fragment.getString(StringIds.follow_system)
                        }
                    }
                }
                val activityStack = ActivityStack.ActivityStackHolder.instance
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, which stops the branch before any activity is touched.
                fragment.requireActivity()
                val activities = activityStack.activities
                // Every tracked activity is handled so the new locale takes effect: MainActivity
                // is recreated in place and all others are finished.
                for (index in 0 until activities.size) {
                    val activity = activities[index] as Activity
                    if (activity is MainActivity) activity.recreate() else activity.finish()
                }
                Unit
            }
            else -> { // 按序号取出正则匹配分组
                // Here the owner is a regex match's group collection and the argument is a group
                // index: index 0 is the whole match, and a group that took no part in the match
                // yields null.
                val groups = owner as MatchGroupCollection
                val groupIndex = args as Int
                groups[groupIndex]
            }
        }
    }
}
