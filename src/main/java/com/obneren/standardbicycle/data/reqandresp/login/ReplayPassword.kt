package com.obneren.standardbicycle.data.reqandresp.login

/**
 * 重置密码
 */
data class ReplayPassword(
    val mobileNo: String,
    val password: String,
    val verifyCode: String,
    val verifyCodeId: String,
    val cardId: Int?,//卡id
    val cardMobile: String?,//卡手机号
    val identityCard: String?,//身份证
    val name: String?//名字
)
