package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.reqandresp.user.SuggestionReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserCenterViewModel.requestSubmitSuggestion(
    req: SuggestionReq
) {
    showLoading.value = true
    val result = withContext(Dispatchers.IO) {
        repository.submitSuggestion(req)
    }
    showLoading.value = false
    val data = result?.first
    // A null result or any code but REQUEST_SUCCESS fails this check. suggestionResult is only ever set true
    // here.
    if (data?.codeId == Constant.REQUEST_SUCCESS) {
        suggestionResult.value = true
    }
    val errorMsg = result?.second
    if (errorMsg != null) {
        commonToast(errorMsg)
    }
}
