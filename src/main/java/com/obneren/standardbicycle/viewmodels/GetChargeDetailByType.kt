/*
 * Loads one page of charge (type 1) or consumption (type 2) records off the main thread and routes
 * it to that type's fields.
 */
package com.obneren.standardbicycle.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取充值记录或消费记录
 */
suspend fun UserCenterViewModel.requestChargeDetailByType(type: Int, pageNo: Int){
    showLoading.value = true
    val rResp = withContext(Dispatchers.IO){
        repository.getChargeDetailByType(type, pageNo)
    }
    showLoading.value = false
    // Other types update nothing, and a null response sets the matching pager to null.
    when(type){
        1 -> {
            rResp?.second?.let {
                chargeFail.value = it
            }
            chargeTypePager.value = rResp?.first?.resData
        }
        2 -> {
            rResp?.second?.let {
                consumeFail.value = it
            }
            consumeTypePager.value = rResp?.first?.resData
        }
    }
}
