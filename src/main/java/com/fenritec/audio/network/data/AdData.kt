/*
 * One ad record; every field, id and status included, is a plain String.
 */
package com.fenritec.audio.network.data

data class AdData(
  val addDate: String,
  val id: String,
  val image: String,
  val lang: String,
  val name: String,
  val note: String,
  val rand: String,
  val status: String,
  val type: String,
  val url: String
)
