package com.obneren.standardbicycle.data.reqandresp.user

/**
 *@Description  refund balance request
 **/
data class RefundBalanceBen(
  val amount: String,
  val sessionId: String,
  val transAccount: String,
  val transRealName: String
)
