package com.obneren.standardbicycle.data.reqandresp.login

/**
 * 登陆数据类
 */
data class LoginLoginReq(
    val deviceId: String,//设备Id
    val deviceType: Int,//设备类型
    val mobileNo: String,//手机号
    val password: String//密码
)
