package com.obneren.standardbicycle.data.reqandresp.rent

/**
 * 故障单上传
 */
data class FaultUploadReq(
    val bicycleNo: String,
    val faultTypeIds: Set<Long>,
    val image: String,
    val latitude: Double,
    val location: Int,
    val longitude: Double,
    val sessionId: String,
    val userRemark: String
)
