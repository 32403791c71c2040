/*
 * Uploads a head image off the main thread, toasts any message returned, and sets uploadResult
 * when the response code signals success.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserCenterViewModel.uploadHeadImageTask(headFile:File) {
    showLoading.value = true
    withContext(Dispatchers.IO) {
        repository.uploadHeadImage(headFile)
    }?.run {
        second?.let { commonToast(it) }
        if (first?.codeId == Constant.REQUEST_SUCCESS) {
            uploadResult.value = true
        }
    }
    showLoading.value = false
}
