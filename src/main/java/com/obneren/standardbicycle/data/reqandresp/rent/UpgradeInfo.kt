package com.obneren.standardbicycle.data.reqandresp.rent

import java.io.Serializable

/**
 * The newest app version the backend offers: its name, what changed, where to get it and
 * whether the update is forced (1).
 */
class UpgradeInfo(
    val appVersion: String?,
    val content: String?,
    val downloadUrl: String?,
    val isForce: Int?
) : Serializable
