package com.obneren.standardbicycle.data.reqandresp.user

/**
 *@Description  apply deposit refund request
 **/
data class RefundDepositReq(
  val refundReason: Set<Int>,
  val refundReasonMsg: String,
  val sessionId: String
)
