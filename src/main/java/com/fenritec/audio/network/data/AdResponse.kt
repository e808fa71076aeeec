/*
 * Wraps a list of AdData with an integer errorCode and a message string.
 */
package com.fenritec.audio.network.data

data class AdResponse(
  val data: List<AdData>,
  val errorCode: Int,
  val message: String
)
