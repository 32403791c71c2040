/*
 * Wraps the user-center server calls (payment orders, wallet, charge history, deposit and balance
 * refunds, name verification, journeys, suggestions and logout) as suspend functions over one
 * shared UserNetWork, handed out by getInstance. Several methods read the stored session id from
 * CommonUtils and build the request object themselves. The charge, journey, deposit and
 * refund-reason queries also serialize that request with getLegalJsonStr, derive a sign from the
 * string, and send the fields together with the sign. Every method returns the network layer's
 * nullable response-and-string pair unchanged. Any method that reads the session needs one stored
 * first, since a missing session throws.
 */
package com.obneren.standardbicycle.data.repository

import com.obneren.standardbicycle.data.BasePageReq
import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.PageHelper
import com.obneren.standardbicycle.data.SessionReq
import com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean
import com.obneren.standardbicycle.data.reqandresp.user.AlipayReq
import com.obneren.standardbicycle.data.reqandresp.user.ChargeDetailBean
import com.obneren.standardbicycle.data.reqandresp.user.ChargeDetailReq
import com.obneren.standardbicycle.data.reqandresp.user.JourneyBean
import com.obneren.standardbicycle.data.reqandresp.user.JourneyDetailReq
import com.obneren.standardbicycle.data.reqandresp.user.JourneyDetailResp
import com.obneren.standardbicycle.data.reqandresp.user.MyPropertyReq
import com.obneren.standardbicycle.data.reqandresp.user.NameVerifyReq
import com.obneren.standardbicycle.data.reqandresp.user.RefundBalanceBen
import com.obneren.standardbicycle.data.reqandresp.user.RefundDepositReq
import com.obneren.standardbicycle.data.reqandresp.user.RefundReasonBean
import com.obneren.standardbicycle.data.reqandresp.user.SuggestionReq
import com.obneren.standardbicycle.data.reqandresp.user.WalletInfoResp
import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayReq
import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayResp
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.utilities.CommonUtils

import java.io.File

class UserCenterRepository private constructor(private val userNetWork: UserNetWork)  {

    companion object{
        private var instance:UserCenterRepository?=null
        /**
         * Same double-checked creation as the rent repository: only the first caller's userNetWork
         * is kept, and later arguments are ignored.
         */
        fun getInstance(userNetWork: UserNetWork):UserCenterRepository{
            return instance?: synchronized(this) {
                instance?: UserCenterRepository(userNetWork).also { instance=it }
            }
        }

    }

    suspend fun uploadHeadImage(file: File):Pair<BaseResponse<Any>?, String?>? {
        return userNetWork.uploadHeadImage(file)
    }
    suspend fun getWechatOrder(weChatPayReq:WeChatPayReq):Pair<BaseResponse<WeChatPayResp>?, String?>?{
        return userNetWork.getWechatOrder(weChatPayReq)

    }
    suspend fun getAlipayOrder(alipayReq: AlipayReq):Pair<BaseResponse<String>?, String?>?{
        return userNetWork.getAlipayOrder(alipayReq)
    }

    suspend fun getWalletInfo():Pair<BaseResponse<WalletInfoResp>?, String?>?{
        return userNetWork.getWalletInfo()
    }

    suspend fun getChargeDetailByType(type:Int,pageNo:Int): Pair<BaseResponse<PageHelper<ChargeDetailBean>>?, String?>? {
        // The !! throws a NullPointerException when no session is stored, so this may only be
        // called once a session exists.
        val sessionId = CommonUtils.getSession()!!
        // Page size is fixed at 10. For example, type 2 and pageNo 3 build a request for page 3,
        // size 10, type 2, with the current session.
        val chargeDetailReq = ChargeDetailReq(pageNo, 10, sessionId, type)
        // The sign is derived from the serialized request, so any change to ChargeDetailReq's
        // fields changes the signed string and therefore the sign.
        val legalJsonStr = CommonUtils.getLegalJsonStr(chargeDetailReq)
        val sign = CommonUtils.getSign(legalJsonStr)
        return userNetWork.getChargeDetailByType(chargeDetailReq,sign)
    }

    suspend fun getMyProperty(propertyType:Int): Pair<BaseResponse<Double>?, String?>? {
        val sessionId = CommonUtils.getSession()!!
        // The request carries the stored session, but no sign is computed for it in this layer.
        val myPropertyReq = MyPropertyReq(sessionId, propertyType)
        return userNetWork.getMyProperty(myPropertyReq)
    }

    suspend fun refundDeposit(reasonList:Set<Int>,describe:String): Pair<BaseResponse<Any>?, String?>? {
        // Same rule as above: this throws if no session is stored, before the refund request is
        // built.
        val sessionId = CommonUtils.getSession()!!
        val refundDepositReq = RefundDepositReq(reasonList,describe,sessionId)
        return userNetWork.refundDeposit(refundDepositReq)
    }

    suspend fun getLoginInfo(): Pair<BaseResponse<LoginInfoBean>?, String?>? {
        return userNetWork.getLoginInfo()
    }

    suspend fun verifyName(nameVerifyReq: NameVerifyReq): Pair<BaseResponse<Any>?, String?>? {
        return userNetWork.verifyName(nameVerifyReq)
    }

    suspend fun getMyJourney(pageReq: BasePageReq): Pair<BaseResponse<PageHelper<JourneyBean>>?, String?>? {
        // The sign is computed over the whole pageReq, while its fields go out separately. The
        // session id sent is the one inside pageReq, not one read from CommonUtils.
        val sign = CommonUtils.getSign(CommonUtils.getLegalJsonStr(pageReq))
        return userNetWork.getMyJourney(pageReq.pageNo, pageReq.pageSize, pageReq.sessionId, sign)
    }

    suspend fun getJourneyDetail(rentId:Long): Pair<BaseResponse<JourneyDetailResp>?, String?>? {
        val sessionId= CommonUtils.getSession()!!
        val journeyDetailReq = JourneyDetailReq(rentId,sessionId)
        val sign = CommonUtils.getSign(CommonUtils.getLegalJsonStr(journeyDetailReq))
        // The values are sent from journeyDetailReq rather than the raw arguments, so they are
        // exactly the ones that were signed.
        return userNetWork.getJourneyDetail(journeyDetailReq.rentId, journeyDetailReq.sessionId, sign)
    }

    suspend fun getStandardDeposit(): Pair<BaseResponse<Double>?, String?>? {
        val sessionId= CommonUtils.getSession()!!
        val sessionReq = SessionReq(sessionId)
        val sign = CommonUtils.getSign(CommonUtils.getLegalJsonStr(sessionReq))
        // This signs a request holding only the session id; userRefundReasonList below follows the
        // same steps and differs only in the network call.
        return userNetWork.getStandardDeposit(sessionReq.sessionId, sign)
    }

    suspend fun userRefundReasonList(): Pair<BaseResponse<List<RefundReasonBean>>?, String?>? {
        val sessionId= CommonUtils.getSession()!!
        val sessionReq = SessionReq(sessionId)
        val sign = CommonUtils.getSign(CommonUtils.getLegalJsonStr(sessionReq))
        return userNetWork.userRefundReasonList(sessionReq.sessionId, sign)
    }

    suspend fun submitSuggestion(req: SuggestionReq):Pair<BaseResponse<Any>?, String?>?{
        return userNetWork.submitSuggestion(req)
    }

    suspend fun refundBalance(req: RefundBalanceBen):Pair<BaseResponse<Any>?, String?>?{
        return userNetWork.refundBalance(req)
    }

    /**
     * Here the caller supplies the session id instead of it being read from CommonUtils, so this
     * path does not go through the !! check used elsewhere.
     */
    suspend fun loginOut(sessionId:String):Pair<BaseResponse<Any>?, String?>?{
        return userNetWork.loginOut(sessionId)
    }



}
