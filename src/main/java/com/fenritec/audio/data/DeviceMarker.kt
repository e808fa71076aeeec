package com.fenritec.audio.data

/**
 * A known pair of earbuds on the find map: where they were last seen and the picture of their product.
 */
data class DeviceMarker(
    val mac: String,
    val deviceName: String?,
    val imageResId: Int,
    val latitude: Double,
    val longitude: Double
)
