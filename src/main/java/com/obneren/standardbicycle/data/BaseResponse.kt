package com.obneren.standardbicycle.data

/**
 * Every response of the backend: codeId 1 is success, -99 an expired login; codeDes says why a call
 * failed, resData carries the result.
 */
open class BaseResponse<T>(val codeId: Int, val codeDes: String?, val resData: T?)
