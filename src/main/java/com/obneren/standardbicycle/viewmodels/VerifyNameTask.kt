/*
 * Submits a name verification request on the IO dispatcher, sets verifyResult on a success code,
 * and toasts any returned message.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.reqandresp.user.NameVerifyReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserCenterViewModel.verifyNameTask(reqBean: NameVerifyReq) {
    val result = withContext(Dispatchers.IO) {
        repository.verifyName(reqBean)
    }
    // This function clears showLoading but never sets it, so any earlier setting is up to the
    // caller.
    showLoading.value = false
    result?.run {
        if (first?.codeId == Constant.REQUEST_SUCCESS) {
            verifyResult.value = true
        }
        second?.let {
            commonToast(it)
        }
    }
}
