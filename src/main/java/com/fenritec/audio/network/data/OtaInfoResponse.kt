package com.fenritec.audio.network.data

/**
 * The latest firmware of a product: its version, notes, and the file's URL, size and MD5.
 */
data class OtaInfoResponse(
    val data: OtaData?,
    val errorCode: Int,
    val message: String
) {
    data class OtaData(
        val productId: String,
        val version: String,
        val firmwareUpgradeDesc: String,
        val firmwareUrl: String,
        val fileSize: Long,
        val md5: String
    )
}
