// Stand-in for the GeTui push SDK (com.igexin.sdk), which no registry serves: the message types.
package com.igexin.sdk.message

/** A pass-through message: the app's own payload bytes. */
class GTTransmitMessage(val payload: ByteArray?)

class GTNotificationMessage(val title: String?, val content: String?)

class GTCmdMessage(val action: Int)
