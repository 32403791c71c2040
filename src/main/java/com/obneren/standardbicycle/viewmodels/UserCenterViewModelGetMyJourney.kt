package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.BasePageReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserCenterViewModel.loadMyJourney(pageReq: BasePageReq) {
    val result = withContext(Dispatchers.IO) {
        MyJourneyFetch(this@loadMyJourney, pageReq).fetch()
    }
    // Only codeId REQUEST_SUCCESS updates the page; any other code is dropped without a toast or failure value.
    result?.first?.let {
        if (it.codeId == Constant.REQUEST_SUCCESS) {
            journeyPage.value = it.resData
        }
    }
    result?.second?.let {
        commonToast(it)
        journeyFail.value = it
    }
}
