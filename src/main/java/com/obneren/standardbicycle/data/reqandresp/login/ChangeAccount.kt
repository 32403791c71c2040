package com.obneren.standardbicycle.data.reqandresp.login

/**
 * 修改账号请求
 */
data class ChangeAccount(
    val newMobileNo: String,
    val oldMobileNo: String,
    val sessionId: String,
    val verifyCode: String,
    val verifyCodeId: String,
    val password: String
)
