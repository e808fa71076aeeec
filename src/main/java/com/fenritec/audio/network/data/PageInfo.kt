package com.fenritec.audio.network.data

/**
 * Page counts of a paged list; pageIndex starts at 1.
 */
data class PageInfo(
    val pageIndex: Int,
    val pageSize: Int,
    val pageCount: Int,
    val total: Int
)
