package com.fenritec.audio.network.data

/**
 * The signed-in user's profile in the shared data, errorCode and message shape.
 */
data class UserInfoResponse(
    val data: UserInfoData,
    val errorCode: Int,
    val message: String
) {
    data class UserInfoData(
        val userInfo: UserInfo?
    )
}
