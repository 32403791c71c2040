package com.obneren.standardbicycle.data.reqandresp.user

/**
 * Request body for submitting a suggestion; both fields are required.
 */
data class SuggestionReq(
    val remark: String,//	是	String	0-100字长度
    val sessionId: String//	是	String		信息来源为本文档下面的登录接口返回示例信息
)
