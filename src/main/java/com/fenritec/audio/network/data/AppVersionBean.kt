package com.fenritec.audio.network.data

/**
 * The latest app version; versionNum is compared with the installed version code, isForce is 1
 * for an update that can't be put off.
 */
data class AppVersionBean(
    val data: AppVersion?,
    val errorCode: Int,
    val message: String
) {
    data class AppVersion(
        val versionNum: String?,
        val versionLog: String,
        val isForce: Int,
        val url: String?
    )
}
