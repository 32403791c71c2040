/*
 * Data class wrapping only a session id, so equality compares that id.
 */
package com.obneren.standardbicycle.data

data class SessionReq(
    val sessionId: String
)
