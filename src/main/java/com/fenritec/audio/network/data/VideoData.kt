package com.fenritec.audio.network.data

/**
 * A video tutorial: image is its cover, filePath the URL of the video itself.
 */
data class VideoData(
    val id: String,
    val name: String,
    val image: String,
    val filePath: String
)
