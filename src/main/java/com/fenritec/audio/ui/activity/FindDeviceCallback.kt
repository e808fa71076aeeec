package com.fenritec.audio.ui.activity

import ui.binding.FindDeviceBinding
import com.fenritec.audio.data.DeviceInfo
import com.yscoco.lib.util.DateUtil
import app.resource.StringIds
import app.viewmodel.LocationHelper

/**
 * 找设备相关回调
 */
class FindDeviceCallback(private val activity: FindDeviceActivity, private val action: Int) : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? {
        when (action) {
            0 -> { // 选中设备变化
                // args may be null. In that case the name shows blank and the connection state is
                // checked with a null MAC.
                val deviceInfo = args as DeviceInfo?
                val myLocation = LocationHelper.toLatLng(activity.getViewModel().selectedDevice.value)
                // The map moves only when the selected device converts to coordinates.
                if (myLocation != null) activity.moveMapTo(myLocation.first, myLocation.second)
                (activity.binding as FindDeviceBinding).tvLocation.text = activity.getViewModel().selectedDevice.value?.location ?: ""
                (activity.binding as FindDeviceBinding).tvDeviceName.text = deviceInfo?.deviceName
                (activity.binding as FindDeviceBinding).tvLastRecordTime.text = activity.getViewModel().selectedDevice.value?.let {
                    DateUtil.convertAbsoluteTime(it.lastRecordTime)
                } ?: ""
                (activity.binding as FindDeviceBinding).tvConnectState.text = activity.getString(
                    if (activity.getViewModel().isConnected(deviceInfo?.mac)) StringIds.connected else StringIds.not_connected
                )
                activity.updateMyLocation()
                Unit
            }
            else -> { // 位置变化
                activity.updateMyLocation()
                Unit
            }
        }
        return Unit
    }
}
