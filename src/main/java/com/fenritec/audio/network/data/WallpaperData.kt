/*
 * One wallpaper entry, pairing an image string with a type string.
 */
package com.fenritec.audio.network.data

data class WallpaperData(
    val image: String,
    val type: String
)
