package com.obneren.standardbicycle.base

import com.obneren.standardbicycle.data.BaseResponse

/**
 * Callback pair for a request: success gets the response, failure a message.
 */
interface OnHttpPairResult {

    fun <T> handleSuccessRequest(response: BaseResponse<T>)

    fun handleFailureRequest(tips: String)
}
