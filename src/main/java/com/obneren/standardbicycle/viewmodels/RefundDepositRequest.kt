/*
 * Sends the chosen refund reason codes and text on the IO dispatcher, keeping showLoading true
 * while the call runs; depositFinished turns true only on a REQUEST_SUCCESS code.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserCenterViewModel.requestRefundDeposit(
    reasonList: Set<Int>,
    describe: String
) {
    showLoading.value = true
    val result = withContext(Dispatchers.IO) {
        repository.refundDeposit(reasonList, describe)
    }
    showLoading.value = false
    val data = result?.first
    data?.run {
        // Only codeId REQUEST_SUCCESS counts as success; other codes leave depositFinished untouched.
        if (codeId == Constant.REQUEST_SUCCESS) {
            commonToast("退款成功")
            depositFinished.value = true
        }
    }
    // Checked after the success branch, so an error message sets depositFinished back to false
    // even if it was just set true.
    result?.second?.let {
        commonToast(it)
        depositFinished.value = false
    }
}
