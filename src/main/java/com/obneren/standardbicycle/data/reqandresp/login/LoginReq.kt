package com.obneren.standardbicycle.data.reqandresp.login

/**
 * 登陆请求
 *
 * @property deviceId String             设备ID
 * @property deviceType Int              设备类型
 * @property mobileNo String            手机号
 * @property verifyCode String           验证码
 */
data class LoginReq(
    val deviceId: String,//设备Id
    val deviceType: Int,//设备类型
    val mobileNo: String,//手机号
    val verifyCode: String,//验证码
    val verifyCodeId: String//验证码Id
)
