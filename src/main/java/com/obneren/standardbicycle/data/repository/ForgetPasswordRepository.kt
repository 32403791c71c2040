/*
 * Passes verification-code, card lookup, password reset, RSA key and registration calls straight
 * to UserNetWork and returns its nullable pair results unchanged. The only state is the one shared
 * instance from getInstance, which keeps the UserNetWork it was first given.
 */
package com.obneren.standardbicycle.data.repository

import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.reqandresp.login.LoginResp
import com.obneren.standardbicycle.data.reqandresp.login.ReplayPassword
import com.obneren.standardbicycle.data.reqandresp.login.RsaBean
import com.obneren.standardbicycle.data.reqandresp.user.ValidationBean
import com.obneren.standardbicycle.httprequest.network.UserNetWork

class ForgetPasswordRepository private constructor(
    private val userNetWork: UserNetWork
) {
    suspend fun getVerifyCode(phoneNo: String): Pair<BaseResponse<String>?, String?>? {
        return userNetWork.getVerifyCode(phoneNo)
    }

    /**
     * Same request as the one-argument overload, with type forwarded unchanged; the argument count
     * alone picks the overload.
     */
    suspend fun getVerifyCode(phoneNo: String, type: String): Pair<BaseResponse<String>?, String?>? {
        return userNetWork.getVerifyCode(phoneNo, type)
    }


    suspend fun getInfoByCardNo(card: String): Pair<BaseResponse<ValidationBean>?, String?>? {
        return userNetWork.getInfoByCardNo(card)
    }

    suspend fun replayPassword(loginReq: ReplayPassword): Pair<BaseResponse<LoginResp>?, String?>? {
        return userNetWork.replayPassword(loginReq)
    }

    /**
     *获取登录的rsa
     */
    suspend fun getPrivateKey(mobileNo: String, sessionId: String): Pair<BaseResponse<RsaBean>?, String?>? {
        return userNetWork.getPrivateKey(mobileNo,sessionId)
    }

    /**
     * Takes the same ReplayPassword type as replayPassword, so one request shape serves both
     * password reset and registration.
     */
    suspend fun register(loginReq: ReplayPassword): Pair<BaseResponse<LoginResp>?, String?>? {
        return userNetWork.register(loginReq)
    }


    companion object {
        private var instance: ForgetPasswordRepository? = null

        /**
         *单例
         */
        fun getInstance(userNetWork: UserNetWork) =
            instance ?: synchronized(this) {
                // Checked again inside the lock so two threads that both saw null do not build two
                // instances; once one exists, the userNetWork argument of later calls is ignored.
                instance ?: ForgetPasswordRepository(userNetWork).also {
                    instance = it
                }
            }


    }
}
