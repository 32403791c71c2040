// Stand-in for the old WeChat SDK's request and response bases (com.tencent.mm.sdk.modelbase; not
// served): what the app sends to WeChat, and WeChat's answer with its error code.
package com.tencent.mm.sdk.modelbase

abstract class BaseReq {
    abstract fun getType(): Int
}

abstract class BaseResp {
    /** 0 done, -1 failed, -2 cancelled by the user. */
    @JvmField
    var errCode = 0

    abstract fun getType(): Int
}
