/*
 * Empty subclass of the SDK's PushService, adding no behavior of its own.
 */
package com.obneren.standardbicycle.service

import com.igexin.sdk.PushService

class StandardPushService : PushService() {
}
