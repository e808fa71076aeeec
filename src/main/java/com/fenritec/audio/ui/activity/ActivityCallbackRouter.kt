/*
 * Turns one-argument callbacks into screen updates. The action code fixed at construction picks a
 * screen; the owner is cast to that activity or fragment, and the argument to the data that screen
 * expects. EQ names are stored through EqModelImpl's Room executor and shown on the custom
 * buttons. Update info may open a dialog, and lists of categories, scan results, videos, products
 * or banners reach their adapters or views. The nickname branch instead checks the input and sends
 * it to the server.
 */
package com.fenritec.audio.ui.activity

import com.fenritec.audio.network.data.AdData
import api.ProductApiClient
import com.blankj.utilcode.util.AppUtils
import com.yscoco.lib.util.VersionUtil
import com.fenritec.audio.network.data.AppVersionBean
import com.fenritec.audio.network.data.ProductCateData
import com.fenritec.audio.ui.fragment.HomeFragment
import com.fenritec.audio.ui.fragment.MallFragment
import com.yscoco.lib.util.BluetoothUtil
import com.yscoco.lib.util.StringUtil
import model.EqPreset
import app.device.model.EqModelImpl
import app.device.model.SaveEqInfoTask
import app.core.DeviceManager
import device.EqDeviceHelper
import app.resource.StringIds

/**
 * 通用回调路由器
 */
class ActivityCallbackRouter(val owner: Any, val action: Int) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        // Owner and args are cast to whatever the chosen branch needs, so pairing a code with the
        // wrong owner or argument type ends in a ClassCastException.
        when (action) {
            0 -> { // EqSettingActivity：保存自定义音效名称
                val activity = owner as EqSettingActivity
                val name = args as String
                val commonEqInfo = activity.getViewModel().eqInfo.value
                // Nothing is saved or relabelled while the view model has no EQ info yet.
                if (commonEqInfo != null) {
                    val index = commonEqInfo.index
                    val gain = commonEqInfo.gain
                    // Later band edits save under this name too.
                    commonEqInfo.eqName = name
                    val mac = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac
                    if (BluetoothUtil.isBluetoothAddress(mac)) {
                        // The name is saved on EqModelImpl.ROOM_EXECUTOR only when the current MAC
                        // is a valid Bluetooth address, but the button label below is updated
                        // either way.
                        EqModelImpl.ROOM_EXECUTOR.execute(SaveEqInfoTask(mac, index, name, EqDeviceHelper.FREQS, gain))
                    }
                    // Only the two custom slots carry a user label; renaming any other preset
                    // index stores the name but leaves every button text unchanged.
                    if (commonEqInfo.index == EqPreset.Custom1.index) {
                        activity.binding.btnCustom1.text = name
                    } else if (commonEqInfo.index == EqPreset.Custom2.index) {
                        activity.binding.btnCustom2.text = name
                    }
                }
            }
            1 -> { // MainActivity：版本更新提示
                val activity = owner as MainActivity
                val appVersion = args as AppVersionBean.AppVersion?
                if (appVersion != null && appVersion.versionNum != null) {
                    val versionCode = AppUtils.getAppVersionCode()
                    // The versions are compared part by part as numbers, and the dialog shows only
                    // when the server value is newer than the installed version code.
                    if (VersionUtil.isValidVersion(appVersion.versionNum) &&
                        VersionUtil.compareVersions(appVersion.versionNum, versionCode.toString()) > 0) {
                        val content = appVersion.versionLog
                        // An isForce of 1 makes the update mandatory: the dialog cannot be
                        // cancelled, and both the confirm and the cancel action receive that flag.
                        val onlyForce = appVersion.isForce == 1
                        // The isAdded check stops repeated callbacks from showing the same dialog
                        // fragment twice.
                        if (!activity.updateDialog.value.isAdded) {
                            activity.updateDialog.value.show(
                                title = activity.getString(StringIds.update_content),
                                content = content,
                                onConfirm = MarketJumpAction(activity, onlyForce),
                                onCancel = MainExitAction(activity, onlyForce),
                                cancelable = !onlyForce,
                                fm = activity.supportFragmentManager,
                                tag = activity.TAG
                            )
                        }
                    }
                }
            }
            2 -> { // NewProductReleaseActivity：产品分类列表
                val activity = owner as NewProductReleaseActivity
                val list = args as List<ProductCateData>
                activity.typeAdapter?.setData(list)
                // With a non-empty list the first category becomes selected and only its row is
                // redrawn before its products are requested; an empty list still goes to setData,
                // but no fetch starts.
                if (list.isNotEmpty()) {
                    list[0].isSelected = true
                    activity.typeAdapter?.notifyItemChanged(0)
                    val viewModel = activity.viewModel
                    val cateId = list[0].cateId
                    // The result returns to the viewModel's products.
                    viewModel.fetchProducts(cateId)
                }
            }
            3 -> { // SearchActivity：扫描结果
                val activity = owner as SearchActivity
                val scannedDevices = args as List<*>
                // Arriving results cancel the pending search-timeout task, so that task no longer
                // runs after the list has been shown.
                HandlerManager.getInstance().handler.removeCallbacks(activity.searchTimeoutTask)
                activity.deviceAdapter?.setData(scannedDevices)
            }
            4 -> { // UserInfoActivity：修改昵称
                val activity = owner as UserInfoActivity
                val nickname = args as String
                val serviceViewModel = activity.viewModel.value
                val dialogCallback = androidx.media3.exoplayer.j0_2(1, activity, nickname)
                // A nickname must be non-empty and at most 20 characters. A 20-character name is
                // sent to the server, while a blank or 21-character one skips the request and
                // calls dialogCallback directly.
                if (!StringUtil.isNullOrEmpty(nickname) && nickname.length <= 20) {
                    serviceViewModel.service.updateNickname(nickname)
                        .enqueue(androidx.media3.exoplayer.j0_2(12, dialogCallback, nickname))
                } else {
                    dialogCallback.k()
                }
            }
            5 -> { // VideoActivity：追加视频列表
                val activity = owner as VideoActivity
                val videoList = args as List<*>
                val adapter = activity.adapter
                if (adapter != null) {
                    @Suppress("UNCHECKED_CAST")
                    (adapter.data as MutableList<Any?>).addAll(videoList)
                    // The inserted range starts at the old size: with 10 items and 5 new ones,
                    // size becomes 15 and positions 10 to 14 are announced.
                    adapter.notifyItemRangeInserted(adapter.data.size - videoList.size, videoList.size)
                    // Equal sizes mean the list was empty before this batch, so the whole list is
                    // redrawn as well.
                    if (adapter.data.size == videoList.size) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            6 -> { // HomeFragment：产品列表
                val fragment = owner as HomeFragment
                val productInfoList = args as List<*>?
                if (productInfoList != null) {
                    if (productInfoList.isEmpty()) {
                        fragment.updateViewVisibility(false)
                    } else {
                        fragment.productsAdapter?.setData(productInfoList)
                        fragment.updateViewVisibility(true)
                    }
                } else {
                    fragment.updateViewVisibility(false)
                }
            }
            else -> { // MallFragment：轮播图
                // Every action code not matched above, not just 7, is treated as the MallFragment
                // banner list.
                val fragment = owner as MallFragment
                @Suppress("UNCHECKED_CAST")
                val banners = args as List<AdData>
                fragment.showBanners(banners)
            }
        }
    }
}
