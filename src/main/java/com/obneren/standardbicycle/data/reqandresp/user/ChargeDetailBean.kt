/*
 * Holds one charge record; every field may be null.
 */
package com.obneren.standardbicycle.data.reqandresp.user

data class ChargeDetailBean(
    val amount: Double?,
    val channel: String?,
    val createdAt: Long?
)
