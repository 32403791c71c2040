/*
 * Summarises one rental journey; all seven fields are nullable and need null checks.
 */
package com.obneren.standardbicycle.data.reqandresp.user

data class JourneyBean(
    val beginTime: Long?,
    val consumeStatus: Int?,
    val rentDocksiteName: String?,
    val rentId: Long?,
    val rentMoney: Double?,
    val returnDocksiteName: String?,
    val returnStatus: Int?
)
