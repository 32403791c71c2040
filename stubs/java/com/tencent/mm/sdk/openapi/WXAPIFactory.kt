// Stand-in for the old WeChat SDK's API entry (com.tencent.mm.sdk.openapi: IWXAPI,
// IWXAPIEventHandler, WXAPIFactory; not served), with no WeChat client behind it: a payment request
// always ends unpaid, as when the user cancels. As the client would, sendReq starts the app's
// <package>.wxapi.WXPayEntryActivity with the answer (on the main looper), and handleIntent hands that
// activity a PayResp with errCode -2. Nothing the stand-in reads can make it answer paid.
package com.tencent.mm.sdk.openapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.tencent.mm.sdk.modelbase.BaseReq
import com.tencent.mm.sdk.modelbase.BaseResp
import com.tencent.mm.sdk.modelpay.PayReq
import com.tencent.mm.sdk.modelpay.PayResp

interface IWXAPIEventHandler {
    fun onReq(req: BaseReq?)
    fun onResp(resp: BaseResp?)
}

interface IWXAPI {
    /** True when the intent carries an answer; the answer then goes to [handler]. */
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean
    fun sendReq(req: BaseReq?): Boolean
}

object WXAPIFactory {
    @JvmStatic
    fun createWXAPI(context: Context, appId: String?): IWXAPI = WXApi(context)
}

internal class WXApi(private val context: Context) : IWXAPI {
    override fun sendReq(req: BaseReq?): Boolean {
        if (req !is PayReq) return false
        val app = context.packageName
        val intent = Intent().setClassName(app, "$app.wxapi.WXPayEntryActivity").putExtra(EXTRA_TYPE, req.getType())
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Handler(Looper.getMainLooper()).post { context.startActivity(intent) }
        return true
    }

    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean {
        if (intent?.getIntExtra(EXTRA_TYPE, 0) != PayResp.TYPE) return false
        handler?.onResp(PayResp().apply { errCode = -2 })
        return true
    }

    private companion object {
        const val EXTRA_TYPE = "wxapi_resp_type"
    }
}
