/*
 * Lazily created singleton that exposes the app's user and account HTTP calls as suspend
 * functions. Every method passes a block to StandardNetWork.simpleCall, and that block calls the
 * matching UserService endpoint built by ServiceCreator. The declared return types show that
 * simpleCall yields a nullable Pair of a nullable BaseResponse and a nullable String. Most methods
 * take the session id and sign from the caller, while getWalletInfo, getLoginInfo and
 * uploadHeadImage read the stored session themselves. Apart from the companion instance and the
 * two lazily built helpers, no state is kept, so the calls need no particular order.
 */
package com.obneren.standardbicycle.httprequest.network

import com.google.gson.Gson
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libnetwork.basenet.ServiceCreator
import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.SessionReq
import com.obneren.standardbicycle.data.UpdatePasswordBen
import com.obneren.standardbicycle.data.reqandresp.login.ChangeAccount
import com.obneren.standardbicycle.data.reqandresp.login.LoginLoginReq
import com.obneren.standardbicycle.data.reqandresp.login.LoginReq
import com.obneren.standardbicycle.data.reqandresp.login.ReplayPassword
import com.obneren.standardbicycle.data.reqandresp.user.AlipayReq
import com.obneren.standardbicycle.data.reqandresp.user.ChargeDetailReq
import com.obneren.standardbicycle.data.reqandresp.user.MyPropertyReq
import com.obneren.standardbicycle.data.reqandresp.user.NameVerifyReq
import com.obneren.standardbicycle.data.reqandresp.user.RefundBalanceBen
import com.obneren.standardbicycle.data.reqandresp.user.RefundDepositReq
import com.obneren.standardbicycle.data.reqandresp.user.SuggestionReq
import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayReq
import com.obneren.standardbicycle.httprequest.StandardNetWork
import com.obneren.standardbicycle.httprequest.services.UserService
import com.obneren.standardbicycle.utilities.CommonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UserNetWork private constructor() {
    /**
     * Resolved on the first call of any method rather than at construction; Kotlin's default lazy
     * initialises under a lock, so this happens once.
     */
    private val network: StandardNetWork by lazy { StandardNetWork.instance }

    /**
     * The UserService proxy is created by ServiceCreator the first time any endpoint is called and
     * is reused for every later call.
     */
    private val userService by lazy { ServiceCreator.create(UserService::class.java) }

    companion object {
        private var netWork: UserNetWork? = null

        /**
         * Checks netWork once without locking as the fast path, then again inside
         * synchronized(this), so two threads that race on the first call create only one instance.
         */
        fun getInstance(): UserNetWork {
            return netWork ?: synchronized(this) {
                netWork ?: UserNetWork().also { netWork = it }
            }
        }
    }

    suspend fun getInfoByCardNo(cardNo: String) = network.simpleCall {
        userService.getInfoByCardNo(cardNo)
    }
    //用户门店账户变更
    suspend fun changeAccount(changeAccount: ChangeAccount) = network.simpleCall {
        userService.changeAccount(changeAccount)
    }

    //退余额
    suspend fun refundBalance(ben: RefundBalanceBen): Pair<BaseResponse<Any>?, String?>? =    network.simpleCall {
        userService.refundBalance(ben)
    }

    /**
     * Convenience overload that fixes the type argument to "Regist"; the two-argument version
     * below lets callers pass any other type.
     */
    suspend fun getVerifyCode(mobile: String): Pair<BaseResponse<String>?, String?>? =
        network.simpleCall {
            userService.getVerifyCode(mobile, "Regist")
        }

    /**
     * 获取手机验证码
     */
    suspend fun getVerifyCode(
        mobile: String,
        type: String
    ): Pair<BaseResponse<String>?, String?>? = network.simpleCall {
        userService.getVerifyCode(mobile, type)
    }

    /**
     * 上传用户头像
     */
    suspend fun uploadHeadImage(file: File) = network.simpleCall {
        // Wraps the file's bytes as a request body with media type multipart/form-data; if that
        // string failed to parse, the media type would be null.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form part is named "file" and carries the file's own name as its filename.
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // The !! throws NullPointerException inside the simpleCall block when CommonUtils has no
        // session stored.
        userService.uploadHeadImage(body, CommonUtils.getSession()!!)
    }

    /**
     * @param password 登录密码
     */
    suspend fun replayPassword(password: ReplayPassword) = network.simpleCall {
        userService.replayPassword(password)
    }


    suspend fun register(password: ReplayPassword) = network.simpleCall {
        userService.register(password)
    }

    /**
     * 手机验证码登录
     */
    suspend fun loginReq(req: LoginReq) = network.simpleCall {
        userService.loginReq(req)
    }

    /**
     * 密码登录
     */
    suspend fun loginPassword(req: LoginLoginReq) = network.simpleCall {
        userService.loginLogin(req)
    }

    suspend fun getPrivateKey(mobileNo: String, sessionId: String) =
        network.simpleCall { userService.getPrivateKey(mobileNo, sessionId) }

    /**
     * Unpacks the paging fields, session id and type from req into separate arguments; the sign is
     * not derived here, so the caller must compute it over those same values.
     */
    suspend fun getChargeDetailByType(req: ChargeDetailReq, sign: String) =
        network.simpleCall {
            userService.getChargeDetailByType(
                req.pageNo,
                req.pageSize,
                req.sessionId,
                sign,
                req.type
            )
        }


    suspend fun getMyProperty(req: MyPropertyReq) = network.simpleCall {
        userService.getMyProperty(req)
    }

    suspend fun getWechatOrder(weChatPayReq: WeChatPayReq) =
        network.simpleCall {
            userService.getWechatOrder(weChatPayReq)
        }

    suspend fun getAlipayOrder(alipayReq: AlipayReq) =
        network.simpleCall {
            userService.getAlipayOrder(alipayReq)
        }

    suspend fun getWalletInfo() = network.simpleCall {
        // The request object is built only to be signed: the sign is computed over
        // CommonUtils.getLegalJsonStr of this SessionReq, and only the session id and the sign are
        // sent.
        val req = SessionReq(sessionId = CommonUtils.getSession()!!)
        userService.getWalletInfo(req.sessionId, CommonUtils.getSign(CommonUtils.getLegalJsonStr(req)))
    }

    /**
     * 申请退款
     */
    suspend fun refundDeposit(refundDepositReq: RefundDepositReq) = network.simpleCall {
        userService.refundDeposit(refundDepositReq)
    }

    /**
     * 身份信息认证
     */
    suspend fun verifyName(req: NameVerifyReq) = network.simpleCall {
        userService.verifyName(req)
    }

    /**
     * 用户行程列表
     */
    suspend fun getMyJourney(pageNo: Int, pageSize: Int, sessionId: String, sign: String) =
        network.simpleCall {
            userService.getMyJourney(pageNo, pageSize, sessionId, sign)
        }

    /**
     * 用户行程详情
     */
    suspend fun getJourneyDetail(rentId: Long, sessionId: String, sign: String) =
        network.simpleCall {
            userService.getJourneyDetail(rentId, sessionId, sign)
        }

    /**
     * 获取押金费用
     */
    suspend fun getStandardDeposit(sessionId: String, sign: String) =
        network.simpleCall {
            userService.getStandardDeposit(sessionId, sign)
        }

    /**
     * 意见建议
     */
    suspend fun submitSuggestion(req: SuggestionReq) = network.simpleCall {
        userService.submitSuggestion(req)
    }

    /**
     * 获取退款原因列表
     */
    suspend fun userRefundReasonList(sessionId: String, sign: String) = network.simpleCall {
        userService.userRefundReasonList(sessionId, sign)
    }

    suspend fun universalCard(sessionId: String, sign: String) = network.simpleCall {
        userService.universalCard(sessionId, sign)
    }

    suspend fun getLoginInfo() = network.simpleCall {
        // Reads "sessionID" from KVUtil twice, once for the signed object and once for the
        // argument, and each !! throws if the key is absent. Unlike getWalletInfo, the signed text
        // here is plain Gson JSON of the request.
        var req = SessionReq(KVUtil.getString("sessionID")!!)
        userService.getUserInfo(KVUtil.getString("sessionID")!!, CommonUtils.getSign(Gson().toJson(req)))
    }

     /**
      * Sends only the given session id; nothing stored locally is cleared by this method.
      */
     suspend fun loginOut(sessionId: String) = network.simpleCall {
        userService.loginOut(sessionId)
    }

    suspend fun  updatePassword(updatePasswordBen: UpdatePasswordBen) = network.simpleCall {
        userService.updatePassword(updatePasswordBen)
    }
}
