package com.fenritec.audio.data

/**
 * Battery of both earbuds and the case, in percent, with their charging flags.
 */
data class BatteryInfo(
    var leftBattery: Int = 0,
    var rightBattery: Int = 0,
    var caseBattery: Int = 0,
    var isLeftCharging: Boolean = false,
    var isRightCharging: Boolean = false,
    var isCaseCharging: Boolean = false
)
