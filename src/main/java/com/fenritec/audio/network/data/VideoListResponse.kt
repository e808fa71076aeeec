package com.fenritec.audio.network.data

/**
 * One page of video tutorials with its page counts, in the shared data, errorCode and message
 * shape.
 */
data class VideoListResponse(
    val data: VideoListData,
    val errorCode: Int,
    val message: String
) {
    data class VideoListData(
        val allData: List<VideoData>?,
        val pageInfo: PageInfo?
    )
}
