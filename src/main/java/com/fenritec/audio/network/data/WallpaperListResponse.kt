/*
 * Wraps a page of WallpaperData with an errorCode, a message and its Pagination details.
 */
package com.fenritec.audio.network.data

data class WallpaperListResponse(
    val data: List<WallpaperData>,
    val errorCode: Int,
    val message: String,
    val pagination: Pagination
)
