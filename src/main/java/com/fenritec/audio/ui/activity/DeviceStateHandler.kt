/*
 * Applies device updates to DeviceActivity as a Function1 callback: kind 0 handles connection
 * changes, and every other kind shows the work mode on the game-mode switch. On a connection
 * change, it first refreshes the status label. If DeviceManager knows the device at the current
 * MAC, it then fills the product banner and shows only the settings rows that device supports. On
 * connect, it asks the device model for name, power, work mode and MP3 mode and syncs EQ from the
 * device. On disconnect, it resets the battery text and finishes the activity.
 */
package com.fenritec.audio.ui.activity

import android.view.View
import app.core.DeviceManager
import device.DeviceProduct
import model.WorkMode
import app.provider.BannerDataCollector
import com.fenritec.audio.data.BannerData
import app.viewmodel.EqViewModel
import com.fenritec.audio.R
import com.yscoco.lib.util.LogUtil

/**
 * Kind 0 expects a Boolean connection state in p1; every other kind expects a WorkMode or null.
 */
class DeviceStateHandler(@JvmField val activity: DeviceActivity, @JvmField val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {

                val connected = p1 as Boolean
                LogUtil.debug(
                    activity.TAG,
                    "updateConnectStateUI=" + connected
                )
                activity.binding.tvConnectState.setSelected(connected)
                activity.binding.tvConnectState.setText(
                    activity.getString(
                        if (connected) R.string.connected else R.string.not_connected
                    )
                )
                val deviceInfo: DeviceProduct? = DeviceManager.getDevice(
                    DeviceManager.DeviceManagerHolder.INSTANCE.currentMac
                )
                if (deviceInfo != null) {
                    val productImages = deviceInfo.getProductImages()
                    if (productImages != null) {
                        val adapter = activity.productAdapter
                        // A new list is built on each call and handed whole to setDatas, so the
                        // banner holds only the current device's images. With 3 images the pager
                        // limit becomes 3; with none it becomes 1.
                        val list = java.util.ArrayList<BannerData>()
                        productImages.forEach(BannerDataCollector(list))
                        // The offscreen limit equals the image count, so every banner page is kept
                        // alive; the pager takes no limit below 1.
                        adapter.setDatas(list)
                        activity.binding.vpProduct.getViewPager2().setOffscreenPageLimit(maxOf(productImages.size, 1))
                    }

                    // Each settings row is shown or hidden by its matching support flag. When no
                    // device is found, the rows keep their earlier visibility.
                    activity.binding.sclGameMode.setVisibility(if (deviceInfo.isSupportGameMode()) View.VISIBLE else View.GONE)
                    activity.binding.sclKey.setVisibility(if (deviceInfo.isSupportKeySet()) View.VISIBLE else View.GONE)
                    activity.binding.sclFindEar.setVisibility(if (deviceInfo.isSupportFindDevice()) View.VISIBLE else View.GONE)
                    activity.binding.sclOta.setVisibility(if (deviceInfo.isSupportOta()) View.VISIBLE else View.GONE)
                    activity.binding.sclProductManual.setVisibility(if (deviceInfo.isSupportProductManual()) View.VISIBLE else View.GONE)
                }

                // These requests run on every connected event, including repeated ones.
                if (connected) {
                    activity.deviceViewModel.deviceModel.notifyDeviceName()
                    activity.deviceViewModel.deviceModel.requestDevicePower()
                    activity.deviceViewModel.deviceModel.requestWorkMode()
                    activity.deviceViewModel.deviceModel.requestMp3Mode()
                    activity.eqViewModel.eqManager.syncEqFromDevice()
                } else {
                    // On disconnect the battery text shows a dash before the activity finishes.
                    activity.binding.tvBattery.setText("-")
                    activity.finish()
                }

            }

            else -> {

                // Only WorkMode.GAME turns the switch on; NORMAL, any other mode and null all turn
                // it off.
                val mode = p1 as WorkMode?
                if (mode == WorkMode.GAME) {
                    activity.binding.swGameMode.setChecked(true)
                } else if (mode == WorkMode.NORMAL) {
                    activity.binding.swGameMode.setChecked(false)
                } else {
                    activity.binding.swGameMode.setChecked(false)
                }

            }
        }
    }
}
