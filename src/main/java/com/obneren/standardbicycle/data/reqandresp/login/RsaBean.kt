package com.obneren.standardbicycle.data.reqandresp.login

/**
 * rsa加密
 */
data class RsaBean(
    val rsaPrivateKey: String?
)
