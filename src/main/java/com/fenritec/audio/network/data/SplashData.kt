package com.fenritec.audio.network.data

/**
 * The splash config in the shared data, errorCode and message shape; startPage is an image or
 * video URL, or null for none.
 */
data class SplashData(
    val data: SplashConfig,
    val errorCode: Int,
    val message: String
) {
    data class SplashConfig(
        val startPage: String?
    )
}
