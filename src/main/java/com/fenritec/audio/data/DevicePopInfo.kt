package com.fenritec.audio.data

import device.DeviceProduct

/**
 * What the connect pop-up shows: the product, the device and its battery.
 */
data class DevicePopInfo(
    val product: DeviceProduct?,
    val deviceInfo: DeviceInfo,
    val batteryInfo: BatteryInfo?
)
