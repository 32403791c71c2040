package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.data.reqandresp.user.ReportTypeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RentViewModel.requestReportList() {
    showLoading.value = true
    val result = withContext(Dispatchers.IO) {
        repository.getReportList()
    }
    showLoading.value = false
    result?.let { pair ->
        if (null != pair.first && pair.first?.codeId == 1) {
            (pair.first?.resData as List<ReportTypeBean>?)?.let {
                reportTypes.value = it
            }
        } else {
            pair.second?.let {
                reportTypeFail.value = it
            }
        }
    }
}
