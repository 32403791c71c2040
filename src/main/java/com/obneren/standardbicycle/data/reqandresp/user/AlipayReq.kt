/*
 * Immutable request holding a session id, amount and integer type.
 */
package com.obneren.standardbicycle.data.reqandresp.user

data class AlipayReq(val sessionId: String,val txnAmt: Double,val type: Int)
