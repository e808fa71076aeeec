package com.fenritec.audio.data

/**
 * One row of a device list (home list, scan results, the pop-up).
 */
data class DeviceListItem(
    var productId: Int = 0,
    var deviceName: String? = null,
    var mac: String? = null,
    var productImageResId: Int = 0,
    var batteryInfo: BatteryInfo? = null,
    var isConnected: Boolean = false
) {
    constructor(info: DeviceInfo) : this(info.productId, info.deviceName, info.mac, info.imageResId, null, info.isConnected)
}
