package com.obneren.standardbicycle.data.reqandresp.rent

/**
 * 故障类型
 */
data class FaultBean(
    val createdAt: String,
    val creatorName: String?,
    val id: Long?,
    val name: String?,
    val sort: Int,
    val type: Int
)
