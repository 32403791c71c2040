package com.obneren.libnetwork.basenet

enum class ErrorCodes(val code: Int) {
    // HTTP 408 Request Timeout
    SocketTimeOut(408)
}
