package com.obneren.standardbicycle.support

import androidx.lifecycle.Observer
import com.obneren.standardbicycle.APPApplication

/** Takes the pending token expiry as the screen that logs out would, so it does not reach a later test's screen. */
fun takeTokenExpired(): Boolean? {
    var expired: Boolean? = null
    val observer = Observer<Boolean> { expired = it }
    APPApplication.tokenExpired.observeForever(observer)
    APPApplication.tokenExpired.removeObserver(observer)
    return expired
}
