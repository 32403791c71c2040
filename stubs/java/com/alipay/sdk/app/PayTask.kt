// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), with no Alipay behind it: every
// payment ends unpaid, as when the user cancels (resultStatus 6001; only 9000 means paid). Nothing it
// reads can make it answer paid.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {
    /** Blocks, on a device, until the user leaves Alipay; here it answers at once. */
    fun payV2(orderInfo: String?, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")
}
