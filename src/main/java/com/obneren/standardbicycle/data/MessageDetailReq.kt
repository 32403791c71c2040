/*
 * Mutable request for one message by id, with its isRead flag and sessionId.
 */
package com.obneren.standardbicycle.data

class MessageDetailReq {
    var id: Int = 0
    var isRead: Int = 0
    var sessionId: String = ""
}
