package com.fenritec.audio.network.data

/**
 * The result of a file upload; path is the URL the server serves the file at.
 */
data class UploadFileResponse(
    val data: UploadFileData?,
    val errorCode: Int,
    val message: String
) {
    data class UploadFileData(
        val path: String?
    )
}
