/*
 * Passes the WeChat pay request to repository.getWechatOrder and returns its result unchanged.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayReq

internal suspend fun UserCenterViewModel.fetchWechatOrder(wechatReq: WeChatPayReq) = repository.getWechatOrder(wechatReq)
