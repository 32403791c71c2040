/*
 * Fetches the standard deposit on the IO dispatcher while showLoading is true, toasts any error
 * text from the pair's second value, and publishes resData only when codeId is REQUEST_SUCCESS.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserCenterViewModel.loadStandardDeposit() {
    showLoading.value = true
    val result = withContext(Dispatchers.IO) {
        fetchStandardDeposit()
    }
    // Loading is cleared before the result is checked, so it also clears when the pair is null.
    showLoading.value = false
    result?.second?.let { commonToast(it) }
    result?.first?.let {
        if (it.codeId == Constant.REQUEST_SUCCESS) {
            standardDeposit.value = it.resData
        }
    }
}
