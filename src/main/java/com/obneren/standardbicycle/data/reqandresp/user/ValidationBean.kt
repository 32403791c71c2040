package com.obneren.standardbicycle.data.reqandresp.user

/**
 * Identity details of a card holder, keyed by cardId.
 */
data class ValidationBean(
    val cardId: Int,//	Int	持卡人id
    val cardMobile: String,//	String	持卡人手机号
    val identityCard: String,//	String	证件号
    val name: String//	String	姓名
)
