/*
 * Loads wallet info on the IO dispatcher under showLoading; when resData exists, it fills the
 * wallet, deposit, balance-flag and refund fields, then toasts any error text.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserCenterViewModel.loadWalletInfo() {
    showLoading.value = true
    val result = withContext(Dispatchers.IO) {
        fetchWalletInfo()
    }
    result?.first?.resData?.let { res ->
        walletInfoData.value = result?.first?.resData
        //是否有押金
        myDepositData.value = res.deposit

        //是否有余额可用
        val b = res.balance!!
        // Balance becomes a flag: 12.5 gives 1.0, while 0.0 or a negative value gives 0.0.
        myBalanceData.value = if (b <= 0.0) 0.0 else 1.0
        refundBalance.value = "退款中余额：" + res.refundBalance
        isrefundBalance.value = res.isBalanceRefund
    }
    result?.second?.let {
        commonToast(it)
    }
    showLoading.value = false
}
