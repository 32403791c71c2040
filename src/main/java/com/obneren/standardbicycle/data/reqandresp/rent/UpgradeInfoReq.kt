/*
 * Mutable request body whose fields default to zero, empty text or null until the caller fills
 * them.
 */
package com.obneren.standardbicycle.data.reqandresp.rent

class UpgradeInfoReq {
    var appOs: Int = 0
    var appVersion: String = ""
    var sessionId: String? = null
    var sign: String? = null
    var type: Int = 0
}
