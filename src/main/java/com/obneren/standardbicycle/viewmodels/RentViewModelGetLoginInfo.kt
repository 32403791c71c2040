/*
 * Fetches login info on the IO dispatcher and publishes it. It then sets the rent button text,
 * enabled state, progress fields and bike status code from rentStatus and bicycleStauts. When no
 * branch matches, those fields keep their previous values. A second request then fetches the
 * unread message count. Each result is a pair whose first holds the response and whose second
 * holds a failure message.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.utilities.LiveDataBusX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RentViewModel.requestLoginInfo() {
    val loginInfoRet = withContext(Dispatchers.IO) {
        repository.getLoginInfo()
    }
    loginInfo.value = loginInfoRet?.first?.resData
    // inRent is true only when isRentBicycle is 2; missing info gives false.
    inRent.value = loginInfo.value?.isRentBicycle==2
    loginInfoFail.value = loginInfoRet?.second

    //判断租车和解锁状态
    //rentStatus判断
    if (loginInfoRet?.first?.resData!=null && (loginInfoRet?.first?.resData)!!.rentStatus == 2) {
        //提示语
        rentBtText.value = "租车异常，请联系客服"
        // This branch is checked first, so rentStatus 2 overrides any bicycleStauts value,
        // disables the button and posts status 22.
        showLoading.value = false
        //按钮置灰色
        rentBtEnable.value = false
        //结束请求进度条
        tvProgressText.value = ""
        progressbar.postValue(false)
        //车辆状态
        bicycleStauts.postValue(22)
    } else if (loginInfoRet?.first?.resData?.bicycleStauts == "2") {
        //车辆状态
        bicycleStauts.postValue(2)
        rentBtText.value = "申请临停"
        showLoading.value = false
        rentBtEnable.value = true
        progressbar.postValue(false)
        tvProgressText.value = ""
        // Statuses 2 and 8 reset the shared fault-report flag to false; status 5 sets it to true.
        LiveDataBusX.get()
            .with("FAULT_REPORT_UploadFaultFragment2", Boolean::class.java).value = false
    } else if (loginInfoRet?.first?.resData?.bicycleStauts == "8") {
        //展示"临停解锁"
        rentBtText.value = "临停解锁"
        showLoading.value = false
        rentBtEnable.value = true
        tvProgressText.value = ""
        //车辆状态
        bicycleStauts.postValue(8)
        progressbar.postValue(false)
        LiveDataBusX.get()
            .with("FAULT_REPORT_UploadFaultFragment2", Boolean::class.java).value = false
    } else if (loginInfoRet?.first?.resData?.bicycleStauts == "5") {
        //unlockStatus为2时由工作人员审核后结束费用
        if (loginInfoRet?.first != null && loginInfoRet.first?.resData?.unlockStatus ==2){
            // Under staff review the bike is posted as status 2, not 5, and the button is
            // disabled.
            bicycleStauts.postValue(2)
            rentBtText.value = "工作人员审核后,帮您结束费用"
            showLoading.value = false
            rentBtEnable.value = false
            tvProgressText.value = ""
            progressbar.postValue(false)
            LiveDataBusX.get()
                .with("FAULT_REPORT_UploadFaultFragment2", Boolean::class.java).value = true
        }else{
            bicycleStauts.postValue(5)
            rentBtText.value = "强制关锁"
            showLoading.value = false
            rentBtEnable.value = true
            tvProgressText.value = ""
            progressbar.postValue(false)
            LiveDataBusX.get()
                .with("FAULT_REPORT_UploadFaultFragment2", Boolean::class.java).value = true
        }
    }

    //根据未读消息数更新 unreadcount
    val loginInfoExtraRet = withContext(Dispatchers.IO) {
        repository.unread_count()
    }
    loginInfoExtraRet?.first?.resData?.let {
        // A count of 0 clears the flag; a null count leaves it unchanged.
        unreadcount.value = it > 0
    }

    (loginInfoExtraRet?.second)?.let {
        // Only the unread-count failure is toasted; the login failure goes only to loginInfoFail.
        commonToast(it)
    }
}
