/*
 * One product category record; cateDesc, date and level are typed Any, and only isSelected is
 * mutable, defaulting to false.
 */
package com.fenritec.audio.network.data

data class ProductCateData(
  val cateDesc: Any,
  val cateId: String,
  val cateImage: String,
  val date: Any,
  val lang: String,
  val level: Any,
  val name: String,
  val note: String,
  val pid: String,
  val rand: String,
  val sort: String,
  var isSelected: Boolean = false
)
