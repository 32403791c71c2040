package com.obneren.standardbicycle.data.reqandresp.user

/**
 *@Description deposit refund reason
 **/
data class RefundReasonBean(
  val createdAt: String,
  val createrName: String,
  val id: String?,
  val name: String,
  val sort: Int
)
