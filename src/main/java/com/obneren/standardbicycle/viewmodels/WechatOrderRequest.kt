/*
 * Fetches a WeChat pay order on the IO dispatcher, with the charge button disabled and loading
 * shown until the reply arrives, then publishes resData and toasts any error.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserCenterViewModel.requestWechatOrder(wechatReq: WeChatPayReq) {
    chargeBtEnable.value = false
    showLoading.value = true
    val result = withContext(Dispatchers.IO) {
        repository.getWechatOrder(wechatReq)
    }
    showLoading.value = false
    chargeBtEnable.value = true
    val data = result?.first
    // Assigned even when null, so a failed call clears any earlier order.
    wechatPay.value = data?.resData
    val errorMsg = result?.second
    if (errorMsg != null) {
        commonToast(errorMsg)
    }
}
