/*
 * Wraps a list of ProductCateData with an integer errorCode and a message.
 */
package com.fenritec.audio.network.data

data class ProductCateResponse(
  val data: List<ProductCateData>,
  val errorCode: Int,
  val message: String
)
