/*
 * Requests one journey by rent id; both fields default.
 */
package com.obneren.standardbicycle.data.reqandresp.user

data class JourneyDetailReq(val rentId: Long = 0, val sessionId: String = "")
