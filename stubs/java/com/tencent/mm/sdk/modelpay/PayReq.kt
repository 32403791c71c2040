// Stand-in for the old WeChat SDK's payment request and response (com.tencent.mm.sdk.modelpay; not
// served). Their type is 5, a payment.
package com.tencent.mm.sdk.modelpay

import com.tencent.mm.sdk.modelbase.BaseReq
import com.tencent.mm.sdk.modelbase.BaseResp

class PayReq : BaseReq() {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
    var packageValue: String? = null
    var extData: String? = null

    override fun getType() = PayResp.TYPE
}

class PayResp : BaseResp() {
    override fun getType() = TYPE

    companion object {
        const val TYPE = 5
    }
}
