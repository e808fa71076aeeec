package com.fenritec.audio.network.data

/**
 * A product of the catalogue; image holds its picture URLs, url its details page.
 */
data class ProductInfo(
    val pid: String,
    val cateId: String,
    val name: String,
    val image: List<String>,
    val url: String
)
