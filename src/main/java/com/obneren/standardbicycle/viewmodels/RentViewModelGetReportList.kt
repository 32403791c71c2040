/*
 * Loads the report type list while the loading indicator is shown. It publishes the types only on
 * a success code and otherwise publishes the failure message.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.constant.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RentViewModel.requestReportList() {
    showLoading.value = true
    val result = withContext(Dispatchers.IO) {
        repository.getReportList()
    }
    showLoading.value = false
    // A null result changes nothing except hiding the loader.
    result?.let { pair ->
        if (null != pair.first && pair.first?.codeId == Constant.REQUEST_SUCCESS) {
            pair.first?.resData?.let {
                reportTypes.value = it
            }
        } else {
            pair.second?.let {
                reportTypeFail.value = it
            }
        }
    }
}
