/*
 * Fetches Alipay order data on the IO dispatcher, publishes it to aliPay and toasts any returned
 * message.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.data.reqandresp.user.AlipayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取支付宝下单数据
 */
suspend fun UserCenterViewModel.getAlipayOrder(alipayReq: AlipayReq){
    // The charge button stays disabled and the loading indicator shown until the repository call
    // returns.
    chargeBtEnable.value = false
    showLoading.value = true
    val rResp = withContext(Dispatchers.IO){
        repository.getAlipayOrder(alipayReq)
    }
    showLoading.value = false
    chargeBtEnable.value = true
    aliPay.value = rResp?.first?.resData
    rResp?.second?.let {
        commonToast(it)
    }
}
