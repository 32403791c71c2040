/*
 * Loads the journey detail for rentId on the IO dispatcher, hiding the loading state once the call
 * returns.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取行程详情
 */
suspend fun UserCenterViewModel.requestJourneyDetail(rentId: Long){
    showLoading.value = true
    val rResp = withContext(Dispatchers.IO){
        repository.getJourneyDetail(rentId)
    }
    showLoading.value = false
    // Only codeId REQUEST_SUCCESS updates the detail; otherwise the previous value stays.
    if (rResp?.first?.codeId == Constant.REQUEST_SUCCESS){
        journeyDetail.value = rResp.first?.resData
    }
    // Any message is toasted regardless of codeId, so a failed request still surfaces its text.
    rResp?.second?.let {
        commonToast(it)
    }
}
