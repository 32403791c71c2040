/*
 * Immutable request holding a session id and an integer type.
 */
package com.obneren.standardbicycle.data.reqandresp.user

data class MyPropertyReq(val sessionId: String, val type: Int)
