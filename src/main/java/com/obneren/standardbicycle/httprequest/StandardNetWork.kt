/*
 * Wraps the shared BaseNetwork in a lazily created singleton and filters its results for callers.
 * Each request goes through BaseNetwork.simpleCall. The returned pair is then sorted by its error
 * message and response code. An expired login is sent to the application's tokenExpired signal
 * instead of being returned.
 */
package com.obneren.standardbicycle.httprequest

import com.obneren.libnetwork.basenet.BaseNetwork
import com.obneren.standardbicycle.APPApplication
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.BaseResponse

class StandardNetWork {

    companion object {
        private var netWork: StandardNetWork? = null
        val instance: StandardNetWork
            get() {
                // The outer null check skips locking once the instance exists, and the inner check
                // stops two threads that both saw null from each creating an instance.
                if (netWork == null) {
                    synchronized(this) {
                        if (netWork == null) {
                            netWork = StandardNetWork()
                        }
                    }
                }
                return netWork!!
            }
    }

    private val network: BaseNetwork by lazy {
        BaseNetwork.instance
    }

    /**
     * Success (codeId REQUEST_SUCCESS) and transport errors return the network result; other codes become (null,
     * message). Only an expired login returns null, after posting tokenExpired.
     */
    suspend fun <T> simpleCall(
        requestFunction: suspend () -> BaseResponse<T>
    ): Pair<BaseResponse<T>?, String?>? {
        network.simpleCall { requestFunction.invoke() }.apply {
            if (this?.second != null) {
                // An expired login is reported through tokenExpired instead of being returned
                if (this?.second == "登录过期") {
                    APPApplication.tokenExpired.postValue(true)
                } else {
                    return this
                }
            } else if (this?.first?.codeId == Constant.REQUEST_SUCCESS) {
                return this
            } else {
                val rslt = this?.first
                // A missing response or missing description falls back to the generic
                // unknown-error text.
                val errorMsg = rslt?.codeDes ?: "未知错误"
                // Code -147 is returned as the literal string "-147" instead of its description,
                // so callers can match on it.
                if (rslt?.codeId == -147) {
                    return Pair(null, "-147")
                } else {
                    return Pair(null, errorMsg)
                }
            }
        }
        return null
    }
}
