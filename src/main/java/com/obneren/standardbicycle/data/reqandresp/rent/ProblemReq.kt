/*
 * Immutable holder for a rent id, session identifier and status code.
 */
package com.obneren.standardbicycle.data.reqandresp.rent

data class ProblemReq(
    val rentId: Int,
    val sessionId: String,
    val status: Int
)
