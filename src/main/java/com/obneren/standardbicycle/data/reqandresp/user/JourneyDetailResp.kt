/*
 * Detail of one journey: summary fields plus bicycle, lock QR, distance and rent time.
 */
package com.obneren.standardbicycle.data.reqandresp.user

/**
 * Only unlockStatus is non-nullable, unlike the other fields.
 */
data class JourneyDetailResp(
    val beginTime: Long?,
    val bicycleNo: String?,
    val consumeStatus: Int?,
    val distance: Int?,
    val lockQrNo: String?,
    val rentDocksiteName: String?,
    val rentMoney: Double?,
    val rentTime: Int?,
    val returnDocksiteName: String?,
    val returnStatus: Int?,
    val unlockStatus:Int
                              )
