package com.obneren.standardbicycle.data.reqandresp.user

/**
 * Amounts are in fen; only balance, deposit and isFree may be null.
 */
data class WalletInfoResp(
    val balance: Double?,//	Double	余额 分
    val deposit: Double?,//	Double	押金 分
    val isFree: Int?,//	Int	0/1 免单(按小时) 1:开 0:关
    val channel: Int,//	支付渠道 0：支付宝，1：微信
    val cardNo: String,//	暂无卡号，默认同添加余额
    val isBalanceRefund: Int,//	是否可以退款余额，0：不可以，1：可以
    val refundBalance: Double//	可以退款的余额，单位：分
)
