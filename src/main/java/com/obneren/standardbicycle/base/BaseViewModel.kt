package com.obneren.standardbicycle.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obneren.standardbicycle.data.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()

    suspend fun <T> launchOnIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

    suspend fun <T> launchOnComputation(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)

    /**
     * Waits [delayMillis] off the main thread, then runs [block] where the caller runs.
     */
    suspend fun launchOnMainWithIODelay(delayMillis: Long, block: suspend () -> Unit) {
        withContext(Dispatchers.IO) { delay(delayMillis) }
        block()
    }

    /**
     * Runs [onSuccess] with the result's data when the call succeeded; shows the error otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> handleResp(result: Pair<BaseResponse<T>?, String?>?, onSuccess: (T) -> Unit) {
        result?.first?.let { onSuccess(it.resData as T) }
        result?.second?.takeIf { it.isNotEmpty() }?.let { commonToast(it) }
    }
}
