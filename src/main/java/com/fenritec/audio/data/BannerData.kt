package com.fenritec.audio.data

//Banner数据模型
data class BannerData @JvmOverloads constructor(
    val id :String?=null,
    val name :String? = null,
    val imgUrl: String? = null,
    val imgRes: Int? = null,
    val webUrl: String? = null
)
