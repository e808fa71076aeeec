/*
 * Paging state for a listed result; total is kept as a String, unlike the Int page counts.
 */
package com.fenritec.audio.network.data

data class Pagination(
  val currentPage: Int,
  val hasNext: Boolean,
  val hasPrev: Boolean,
  val pageSize: Int,
  val total: String,
  val totalPages: Int
)
