/*
 * Reacts to find-device events on FindDeviceActivity. Action 0 refreshes the map and the device
 * panel after the selected device changes. Any other action handles a change of the phone's own
 * location. Both paths end with updateMyLocation.
 */
package com.fenritec.audio.ui.activity

import com.fenritec.audio.data.DeviceInfo
import com.yscoco.lib.util.DateUtil
import app.resource.StringIds
import app.viewmodel.LocationHelper

/**
 * 找设备相关回调
 */
class FindDeviceCallback(private val activity: FindDeviceActivity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (action) {
            0 -> { // 选中设备变化
                val deviceInfo = args as DeviceInfo?
                val myLocation = LocationHelper.toLatLng(activity.getViewModel().currentDevice.value)
                if (myLocation != null) activity.moveMapTo(myLocation.first, myLocation.second)
                activity.binding.tvLocation.text = activity.getViewModel().currentDevice.value?.location ?: ""
                activity.binding.tvDeviceName.text = deviceInfo?.deviceName
                activity.binding.tvLocationDate.text = activity.getViewModel().currentDevice.value?.let {
                    DateUtil.convertAbsoluteTime(it.lastRecordTime)
                } ?: ""
                // A null DeviceInfo leaves the name text null and passes a null MAC to
                // isConnected.
                activity.binding.tvConnectState.text = activity.getString(
                    if (activity.getViewModel().isConnected(deviceInfo?.mac)) StringIds.connected else StringIds.not_connected
                )
                activity.updateMyLocation()
            }
            else -> { // 位置变化
                // No location shown yet: this first fix has recorded where connected earbuds are,
                // so the markers are drawn anew.
                if (activity.binding.bmap.map.locationData == null) activity.drawDeviceMarkers()
                activity.updateMyLocation()
            }
        }
    }
}
