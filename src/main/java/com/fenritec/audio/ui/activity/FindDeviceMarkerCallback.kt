/*
 * Handles a marker tap on the find-device map by selecting the tapped marker's device in the view
 * model, then refreshing the shown record time.
 */
package com.fenritec.audio.ui.activity

import com.fenritec.audio.data.DeviceMarker
import com.yscoco.lib.util.DateUtil

/**
 * Marker 点击回调
 */
class FindDeviceMarkerCallback(private val activity: FindDeviceActivity) : (DeviceMarker, DeviceMarker) -> Unit {
    override fun invoke(lastDeviceMarker: DeviceMarker, selectDeviceMarker: DeviceMarker) {
        activity.getViewModel().selectDevice(selectDeviceMarker.mac)
        // This is read after selectDevice so the time belongs to the new selection; with no
        // current device the text becomes an empty string.
        activity.binding.tvLocationDate.text = activity.getViewModel().currentDevice.value?.let {
            DateUtil.convertAbsoluteTime(it.lastRecordTime)
        }.orEmpty()
    }
}
