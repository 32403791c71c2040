/*
 * Fetches refund reasons on the IO dispatcher, toasts any returned message and stores resData in
 * reasonRefundBean only on a success code.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserCenterViewModel.userRefundReasonListTask(){
    showLoading.value=true
    val result = withContext(Dispatchers.IO) {
        repository.userRefundReasonList()
    }
    // Cleared before the result is read, so a null result still ends loading.
    showLoading.value = false
    result?.second?.let { commonToast(it) }
    result?.first?.let {
       if (it.codeId == Constant.REQUEST_SUCCESS) {
           reasonRefundBean.value=it.resData
       }
    }
}
