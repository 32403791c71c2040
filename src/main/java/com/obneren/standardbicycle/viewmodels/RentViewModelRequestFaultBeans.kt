/*
 * Fetches the fault types on the IO dispatcher, then, back on the caller's context, sets
 * faultBeans from resData and toasts any message in second.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestFaultBeans(viewModel: RentViewModel) {
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.getFaultBeans()
    }
    result?.first?.resData?.let { viewModel.faultBeans.value = it }
    result?.second?.let { commonToast(it) }
}
