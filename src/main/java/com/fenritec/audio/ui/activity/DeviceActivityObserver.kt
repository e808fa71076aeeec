/*
 * Handles data pushed to DeviceActivity, with mode picking the branch. In mode 0 a BatteryInfo
 * updates the battery label and, for the current connected device, may auto-show devicePopDialog
 * once. Any other mode treats the value as a String and passes it to renameModel.rename together
 * with activity.renameResult. The instance is used as a plain (Any?) -> Unit, so the caller must
 * pair each mode with the matching value type.
 */
package com.fenritec.audio.ui.activity

import androidx.fragment.app.u0_2
import com.fenritec.audio.data.BatteryInfo
import com.fenritec.audio.data.DeviceInfo
import com.fenritec.audio.data.DeviceListItem
import com.fenritec.audio.data.DevicePopInfo
import com.yscoco.lib.util.LogUtil
import app.core.DeviceManager

/**
 * 设备界面数据变化的回调
 */
class DeviceActivityObserver(private val activity: DeviceActivity, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // 电量变化后刷新电量显示，已连接的设备按需自动弹窗
                val battery = p1 as BatteryInfo?
                LogUtil.info(activity.TAG, "battery: $battery")
                // p1 must be a non-null BatteryInfo here; a null value throws at the !! before
                // anything is shown.
                val left = battery!!.leftBattery
                val right = battery.rightBattery
                val case = battery.caseBattery

                // Shows the first positive level in the order left, right, case, and zero or
                // negative counts as missing. Example: left 0, right 80, case 50 gives 80, shown
                // as "80%"; all three at 0 gives "-".
                val level = if (left > 0) {
                    left
                } else if (right > 0) {
                    right
                } else if (case > 0) {
                    case
                } else {
                    0
                }

                val text = if (level == 0) "-" else "${level}%"

                activity.binding.tvBattery.text = text

                val deviceManager = DeviceManager.DeviceManagerHolder.INSTANCE
                // Without a current device there is nothing to pop up.
                val currentMac = deviceManager.currentMac ?: return
                val deviceInfo: DeviceInfo = deviceManager.getDeviceInfo(currentMac) ?: return
                val info = DevicePopInfo(DeviceManager.getDevice(currentMac), deviceInfo, battery)

                val item = DeviceListItem().apply {
                    productId = info.deviceInfo.productId
                    deviceName = info.deviceInfo.deviceName
                    mac = info.deviceInfo.mac
                    productImageResId = info.deviceInfo.imageResId
                    batteryInfo = info.batteryInfo
                    isConnected = info.deviceInfo.isConnected
                }

                if (item.isConnected) {
                    // Auto pop needs three things: the device is connected, its autoPopMap entry
                    // is true (a missing entry counts as false), and the view model allows auto
                    // pop.
                    if (deviceManager.autoPopMap.getOrDefault(item.mac, false)) {
                        if (activity.modeViewModel.isAutoPopEnabled()) {
                            LogUtil.info(activity.TAG, "DeviceActivity----自动弹窗---$item")
                            val dialog = activity.devicePopDialog
                            if (!dialog.isAdded) {
                                dialog.apply {
                                    device = item
                                    autoDismissDelayMs = 3000L
                                    cancelableOnTouchOutside = true
                                    try {
                                        // The flag is cleared before show, so the dialog pops at
                                        // most once per true flag, even when show throws
                                        // IllegalStateException and only a log line is left.
                                        deviceManager.autoPopMap[item.mac] = false
                                        show(this@DeviceActivityObserver.activity.supportFragmentManager, this@DeviceActivityObserver.activity.TAG)
                                    } catch (e: IllegalStateException) {
                                        LogUtil.info(this@DeviceActivityObserver.activity.TAG, "showDeviceDialog ERROR")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val chipInfo: String = p1 as String
                activity.renameViewModel.renameModel.rename(chipInfo, u0_2(activity.renameResult, 0))
            }
        }
    }
}
