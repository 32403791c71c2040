package com.obneren.standardbicycle.data.reqandresp

/**
 * 图片上传
 */
data class PicUpResp(
    val imageBaseUrl: String,
    val picUri: String
)
