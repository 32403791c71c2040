package com.obneren.standardbicycle.data.reqandresp.rent

/**
 * location : 2
 */
data class RentReq(
    var bicycleNo: String = "",
    val location: Int = 2,
    val sessionId: String = "",
    val type: Int = 1
)
