/*
 * Asks the repository for a temporary park on the IO dispatcher after putting the screen in a busy
 * state. A message in the result's second value is toasted, and the busy state is undone at once
 * with closeJob. Either way, the state is reset again after the delay.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun RentViewModel.reqForParkCoroutine() {
    showLoading.value = true
    rentBtEnable.value = false
    progressbar.value = true
    isRefreshornot = false
    tvProgressText.value = "申请临停中"

    val reqForPark =
        withContext(Dispatchers.IO) {
            repository.reqForPark()
        }

    reqForPark?.second?.run {
        commonToast(this)
        showLoading.value = false
        rentBtEnable.value = true
        tvProgressText.value = ""
        isRefreshornot = true
        closeJob()
    }
    withContext(Dispatchers.IO) {
        // Values are posted because this block runs on an IO thread.
        delay(15000)
        isRefreshornot = true
        showLoading.postValue(false)
        tvProgressText.postValue("")
        rentBtEnable.postValue(true)
    }
}
