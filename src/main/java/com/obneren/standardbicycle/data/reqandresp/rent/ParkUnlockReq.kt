/*
 * Immutable holder pairing a bicycle number with a session identifier.
 */
package com.obneren.standardbicycle.data.reqandresp.rent

data class ParkUnlockReq(
    val bicycleNo: String,
    val sessionId: String
)
