package com.obneren.standardbicycle.data.reqandresp

/**
 * A message: pushedTime is epoch milliseconds as text, content is HTML.
 */
class NotificationBen(
    val id: Int,
    var isRead: Int,
    val pushedTime: String,
    val title: String?,
    val content: String?
)
