package com.fenritec.audio.data

import device.DeviceInfo2

/**
 * What the connect pop-up shows: the product, the device and its battery.
 */
data class DevicePopInfo(
    val product: DeviceInfo2?,
    val deviceInfo: DeviceInfo,
    val batteryInfo: BatteryInfo?
)
