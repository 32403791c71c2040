package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取行程详情
 */
suspend fun UserCenterViewModel.getJourneyDetail(rentId: Long){
    showLoading.value = true
    val rResp = withContext(Dispatchers.IO){
        repository.getJourneyDetail(rentId)
    }
    showLoading.value = false
    // Only codeId 1 updates the detail; otherwise the previous value stays.
    if (rResp?.first?.codeId == 1){
        journeyDetail.value = rResp.first?.resData
    }
    // Toasted on success and failure alike.
    rResp?.second?.let {
        commonToast(it)
    }
}
