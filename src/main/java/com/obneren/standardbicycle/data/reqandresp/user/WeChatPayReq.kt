package com.obneren.standardbicycle.data.reqandresp.user

/**
 * txnAmt is in fen, so 10 yuan is sent as 1000.0.
 */
data class WeChatPayReq(
    val sessionId: String,//	是	String	调用登录接口返回
    val tradeType: Int,//	是	Int	1：app充值押金 2:微信充值余额
    val txnAmt: Double, //	是	Double	交易金额，单位：分
    val type: Int//	是	Int	支付类型：1:APP
)
