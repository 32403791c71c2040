package com.obneren.standardbicycle.data.reqandresp.user

/**
 * A WeChat pay order, as the app hands it to the WeChat client.
 */
class WeChatPayResp(
    val appid: String?,
    val partnerid: String?,
    val prepay_id: String?,
    val nonce_str: String?,
    val timestamp: String?,
    val sign: String?
)
