/*
 * Forwards verification-code, SMS login, password login and RSA key requests to UserNetWork and
 * returns its nullable pair results unchanged. getInstance keeps one shared instance bound to the
 * UserNetWork passed on the first call.
 */
package com.obneren.standardbicycle.data.repository

import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.reqandresp.login.LoginLoginReq
import com.obneren.standardbicycle.data.reqandresp.login.LoginReq
import com.obneren.standardbicycle.data.reqandresp.login.LoginResp
import com.obneren.standardbicycle.data.reqandresp.login.RsaBean
import com.obneren.standardbicycle.httprequest.network.UserNetWork

class LoginRepository private constructor(
    private val userNetWork: UserNetWork
) {
    suspend fun getVerifyCode(phoneNo: String): Pair<BaseResponse<String>?, String?>? {
        return userNetWork.getVerifyCode(phoneNo)
    }

    suspend fun getVerifyCode(phoneNo: String, type: String): Pair<BaseResponse<String>?, String?>? {
        return userNetWork.getVerifyCode(phoneNo, type)
    }

    suspend fun smsLogin(loginReq: LoginReq): Pair<BaseResponse<LoginResp>?, String?>? {
        // Maps to UserNetWork.loginReq; the password path below uses a different request type,
        // LoginLoginReq, and calls loginPassword.
        return userNetWork.loginReq(loginReq)
    }

    suspend fun paswLogin(loginReq: LoginLoginReq): Pair<BaseResponse<LoginResp>?, String?>? {
        return userNetWork.loginPassword(loginReq)
    }

    /**
     *获取登录的rsa
     */
    suspend fun getPrivateKey(mobileNo: String, sessionId: String): Pair<BaseResponse<RsaBean>?, String?>? {
        // Needs both the mobile number and the session id, passed in that order.
        return userNetWork.getPrivateKey(mobileNo,sessionId)
    }


    companion object {
        private var instance: LoginRepository? = null

        /**
         *单例
         */
        fun getInstance(userNetWork: UserNetWork) =
            instance ?: synchronized(this) {
                // A second null check under the lock stops two racing first calls from creating
                // two instances; later arguments are ignored once one exists.
                instance ?: LoginRepository(userNetWork).also {
                    instance = it
                }
            }


    }
}
