package com.obneren.libnetwork.basenet

import android.util.Log
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

class BaseNetwork {

    companion object {
        val TAG: String = BaseNetwork::class.java.simpleName
        private var network: BaseNetwork? = null

        val instance: BaseNetwork
            get() {
                // Checked again inside the lock so that two threads passing the first check
                // together still create only one instance.
                if (network == null) {
                    synchronized(BaseNetwork::class.java) {
                        if (network == null) {
                            network = BaseNetwork()
                        }
                    }
                }

                return network!!
            }
    }

    /**
     * Merged into single Simple function
     * returns response Body and error msg accordingly
     */
    suspend fun <T> simpleCall(responseFunction: suspend () -> T): Pair<T?, String?> {
        // Every Exception but a cancellation becomes (null, message), and the message is empty when
        // no case below matches, so a null body is the only sure failure sign.
        return try {
            Pair(responseFunction.invoke(), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Pair(null, getExceptionMessage(e))
        }
    }

    /**
     * this function is handle call exception
     */
    private fun getExceptionMessage(e: Exception): String {
        Log.e(TAG, "getExceptionMessage---$e")
        var message = ""
        if (e is HttpException) {
            message = getErrorMessage(e.code())
        } else if (e is SocketTimeoutException) {
            message = "请求超时，请稍后重试"
        } else if (e is ConnectException) {
            message = "无法连接服务器"
        } else if (e.message == "登录过期") {
            message = "登录过期"
        }
        return message
    }

    private fun getErrorMessage(code: Int): String {
        Log.e(TAG, "getErrorMessage")
        var errorMsg = ""
        when (code) {
            ErrorCodes.SocketTimeOut.code -> {
                errorMsg = "请求超时"
            }
            401 -> {
                errorMsg = "Unauthorised"
            }
            404 -> {
                errorMsg = "Not found"
            }
            else -> {
                // Both bounds are inclusive, so 500 and 600 both give the server error text. Any
                // other unlisted code gives an empty string.
                if (500 <= code && 600 >= code) {
                    errorMsg = "服务器异常"
                }
            }
        }
        return errorMsg
    }
}
