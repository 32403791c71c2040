/*
 * Declares the Retrofit endpoints for accounts and money: SMS and password login, registration,
 * password reset and change, verification codes, balance and deposit, RSA key lookup, phone
 * rebinding, card lookups, real-name verification, feedback, refunds, journey and trade history,
 * wallet info, head image upload, payment parameters and logout. The login, registration, reset
 * and account-change calls all answer with LoginResp. Most of the other calls carry sessionId,
 * usually together with sign, either as query parameters or inside a request body. The journey and
 * trade lists page through pageNo and pageSize and come back wrapped in PageHelper. The two
 * payment calls return their parameters as WeChatPayResp or as a plain String.
 */
package com.obneren.standardbicycle.httprequest.services

import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.MyCardBen
import com.obneren.standardbicycle.data.PageHelper
import com.obneren.standardbicycle.data.UpdatePasswordBen
import com.obneren.standardbicycle.data.reqandresp.login.ChangeAccount
import com.obneren.standardbicycle.data.reqandresp.login.LoginLoginReq
import com.obneren.standardbicycle.data.reqandresp.login.LoginReq
import com.obneren.standardbicycle.data.reqandresp.login.LoginResp
import com.obneren.standardbicycle.data.reqandresp.login.ReplayPassword
import com.obneren.standardbicycle.data.reqandresp.login.RsaBean
import com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean
import com.obneren.standardbicycle.data.reqandresp.user.AlipayReq
import com.obneren.standardbicycle.data.reqandresp.user.ChargeDetailBean
import com.obneren.standardbicycle.data.reqandresp.user.JourneyBean
import com.obneren.standardbicycle.data.reqandresp.user.JourneyDetailResp
import com.obneren.standardbicycle.data.reqandresp.user.MyPropertyReq
import com.obneren.standardbicycle.data.reqandresp.user.NameVerifyReq
import com.obneren.standardbicycle.data.reqandresp.user.RefundBalanceBen
import com.obneren.standardbicycle.data.reqandresp.user.RefundDepositReq
import com.obneren.standardbicycle.data.reqandresp.user.RefundReasonBean
import com.obneren.standardbicycle.data.reqandresp.user.SuggestionReq
import com.obneren.standardbicycle.data.reqandresp.user.ValidationBean
import com.obneren.standardbicycle.data.reqandresp.user.WalletInfoResp
import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayReq
import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayResp

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 用户和钱包相关接口
 */
interface UserService {
    //登陆请求
    @POST("USER-SERVICE/login/sms_login")
    suspend fun loginReq(@Body loginReq: LoginReq): BaseResponse<LoginResp>

    //登陆
    @POST("/USER-SERVICE/login/login")
    suspend fun loginLogin(@Body loginLoginReq: LoginLoginReq): BaseResponse<LoginResp>

    //注册
    @POST(" /USER-SERVICE/register/save")
    suspend fun register(@Body loginReq: ReplayPassword): BaseResponse<LoginResp>

    //重置密码
    @POST("/USER-SERVICE/user/replayPassword")
    suspend fun replayPassword(@Body loginReq: ReplayPassword): BaseResponse<LoginResp>

    //修改密码
    @POST("/USER-SERVICE/user/updatePassword")
    suspend fun updatePassword(@Body updatePasswordBen: UpdatePasswordBen): BaseResponse<Any>

    //获取验证码
    @GET("USER-SERVICE/sms/sendValidCode")
    suspend fun getVerifyCode(
        @Query("mobileNo") mobileNo: String,
        @Query("reqType") reqType: String
    ): BaseResponse<String>

    //获取我的余额
    @POST("USER-SERVICE/user/balance")
    suspend fun getMyProperty(@Body req: MyPropertyReq): BaseResponse<Double>

    //获取公钥
    @GET("USER-SERVICE/user/getRsaKeyResponse")
    suspend fun getPrivateKey(
        @Query("mobileNo") mobileNo: String, @Query("sessionId") sessionId: String
    ): BaseResponse<RsaBean>

    //换绑手机号
    @POST("/USER-SERVICE/user/change_account")
    suspend fun changeAccount(@Body changer: ChangeAccount): BaseResponse<LoginResp>

    //获取手机号绑定的银行卡
    @GET("  /USER-SERVICE/universalCard/get")
    suspend fun universalCard(
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<MyCardBen>

    //实名认证
    @POST("USER-SERVICE/certification/idenAuthentication")
    suspend fun verifyName(@Body req: NameVerifyReq): BaseResponse<Any>

    //提交意见反馈
    @POST("OPERATOR-SERVICE/feedback/save")
    suspend fun submitSuggestion(@Body req: SuggestionReq): BaseResponse<Any>

    //退押金
    @POST("USER-SERVICE/refund/foregift")
    suspend fun refundDeposit(@Body req: RefundDepositReq): BaseResponse<Any>

    //我的行程列表分页
    @GET("USER-SERVICE/journey/list")
    suspend fun getMyJourney(
        @Query("pageNo") pageNo: Int,//页码
        @Query("pageSize") pageSize: Int,//每页多少条
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<PageHelper<JourneyBean>>

    //行程明细
    @GET("USER-SERVICE/journey/detail")
    suspend fun getJourneyDetail(
        @Query("rentId") rentId: Long,
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<JourneyDetailResp>

    //充值明细
    @GET("USER-SERVICE/trade/list")
    suspend fun getChargeDetailByType(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String,
        @Query("type") type: Int
    ): BaseResponse<PageHelper<ChargeDetailBean>>

    //获取用户的全部信息
    @GET("USER-SERVICE/user/getLoginInfo")
    suspend fun getUserInfo(
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<LoginInfoBean>

    //根据交通卡获取信息
    @GET("/USER-SERVICE/register/getInfoByCardNo")
    suspend fun getInfoByCardNo(
        @Query("cardNo") cardNo: String
    ): BaseResponse<ValidationBean>

    //获取钱包信息
    @GET("USER-SERVICE/user/wallet_info")
    suspend fun getWalletInfo(
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<WalletInfoResp>

    //退款原因
    @GET("/OPERATOR-SERVICE/user_refund_reason/list")
    suspend fun userRefundReasonList(
        @Query("sessionId") sessionId: String,
        @Query("sign") sign: String
    ): BaseResponse<List<RefundReasonBean>>

    //退余额
    @POST("/USER-SERVICE/refund/balance")
    suspend fun refundBalance(
        @Body refundBalanceBen: RefundBalanceBen
    ): BaseResponse<Any>

    @Multipart
    @POST("USER-SERVICE/user/updateHeadImage")
    suspend fun uploadHeadImage(@Part body: MultipartBody.Part,
                       @Query("sessionId") sessionId: String
    ): BaseResponse<Any>

    /**
     * Reads the deposit amount from the recharge service. This call and getMyProperty are the only
     * ones here whose payload is a bare Double, so rounding and display of the amount are left to
     * the callers. Unlike the balance call, which posts a body, this one is a GET that sends
     * sessionId and sign as query values.
     */
    @GET("USER-SERVICE/recharge/getForegift")
    suspend fun getStandardDeposit(
                                   @Query("sessionId") sessionId: String,
                                   @Query("sign") sign: String
    ): BaseResponse<Double>


    //获取微信支付参数
    @POST("USER-SERVICE/recharge/save_pay_ment/wechat")
    suspend fun getWechatOrder(@Body weChatPayReq: WeChatPayReq): BaseResponse<WeChatPayResp>

    //获取支付宝支付参数
    @POST("USER-SERVICE/recharge/save_pay_ment/alipay")
    suspend fun getAlipayOrder(@Body alipayReq: AlipayReq): BaseResponse<String>

    /**
     * Logout is a GET that sends only sessionId. Like getPrivateKey and uploadHeadImage, it sends
     * no sign value. The path starts with "/", so it resolves from the host root rather than under
     * any base URL path. The payload is typed Any, so only the response status of BaseResponse
     * tells the caller whether logout succeeded.
     */
    @GET("/USER-SERVICE/login/loginOut")
    suspend fun loginOut( @Query("sessionId") sessionId: String): BaseResponse<Any>


}
