/*
 * Ends the session off the main thread, then hides loading, toasts any error text, and posts
 * loginOut true whenever data came back; a toast and the post can both happen.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserCenterViewModel.requestLoginOut(sessionId: String) {
    val result = withContext(Dispatchers.IO) {
        repository.loginOut(sessionId)
    }
    showLoading.value = false
    val errorMsg = result?.second
    errorMsg?.let { commonToast(it) }
    if (result?.first != null) {
        loginOut.postValue(true)
    }
}
