package com.obneren.standardbicycle.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RentViewModel.getReportList() {
    showLoading.value = true
    val result = withContext(Dispatchers.IO) {
        repository.getReportList()
    }
    showLoading.value = false
    result?.let { pair ->
        if (null != pair.first && pair.first?.codeId == 1) {
            (pair.first?.resData as List<ReportBean>?)?.let {
                reportTypes.value = it
            }
        } else {
            pair.second?.let {
                reportTypeFail.value = it
            }
        }
    }
}
