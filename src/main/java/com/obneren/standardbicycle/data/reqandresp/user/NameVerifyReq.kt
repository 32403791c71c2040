package com.obneren.standardbicycle.data.reqandresp.user

/**
 *@Description  name verify request
 **/
data class NameVerifyReq(
  val idNo: String,
  val name: String,
  val sessionId: String
)
