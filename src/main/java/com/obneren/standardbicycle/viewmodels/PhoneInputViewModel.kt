/*
 * Backs the phone-number login screen: account, password, login mode and protocol checkbox live in
 * LiveData, and each text change recomputes whether the submit button is enabled. Submitting
 * either runs a password login or, in SMS mode, signals the view to open the SMS login page.
 * Password login builds a request from the stored client id and a ThreeDES-encrypted password,
 * runs it through launchOnIO, and publishes either the response data or an error message. Other
 * calls fetch an RSA key or a verification code, each splitting a result pair into success and
 * failure LiveData.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obneren.libcommon.listener.SimpleWatcher
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.utils.RegexUtil
import com.obneren.standardbicycle.base.BaseViewModel
import com.obneren.standardbicycle.base.Event
import com.obneren.standardbicycle.base.SingleLiveEvent
import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.repository.LoginRepository
import com.obneren.standardbicycle.data.reqandresp.login.LoginLoginReq
import com.obneren.standardbicycle.data.reqandresp.login.LoginResp
import com.obneren.standardbicycle.data.reqandresp.login.RsaBean
import com.obneren.standardbicycle.utilities.encrypt.ThreeDES

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneInputViewModel(val repository: LoginRepository) : BaseViewModel() {

    //账号
    val account = MutableLiveData(KVUtil.getString("phone"))

    //密码
    val password = MutableLiveData("")

    //是否密码登录
    val isPasword = MutableLiveData(true)

    /**
     * Holds the verification-code result as a pair: the response first, an error message second.
     */
    private val verifyResult = MutableLiveData<Pair<BaseResponse<String>?, String?>?>()

    //返回登录结果
    val loginInfo = MutableLiveData<LoginResp>()

    //返回登录错误信息
    val loginInfoFail = SingleLiveEvent<String>()

    //返回成功
    val verifySuccess = MutableLiveData<Event<BaseResponse<String>?>>()
    //返回错误信息
    val verifyFailure = MutableLiveData<Event<String?>>()

    //按钮是否可点击
    val btEnable = MutableLiveData(false)

    // 协议是否勾选
    val protocolChecked = MutableLiveData(false)

    // 是否跳转到短信登录页面
    val start = SingleLiveEvent<Boolean>()

    //根据是否密码登录来判断按钮是否可点击
    fun loginDataChanged() {
        viewModelScope.launch {
            launchOnMainWithIODelay(10) {
                // In password mode, the button needs a non-empty account that passes
                // judgeMobileNo, a password of at least 6 characters and the protocol checked; for
                // example, a valid number with a 5-character password leaves it disabled.
                if (isPasword.value!!) {
                    btEnable.value =
                        !((account.value?.length ?: 0) <= 0 || !RegexUtil.judgeMobileNo(account.value!!)
                                || password.value!!.length < 6 || protocolChecked.value != true)
                } else {
                    // SMS mode drops only the password length check.
                    btEnable.value =
                        !((account.value?.length ?: 0) <= 0 || !RegexUtil.judgeMobileNo(account.value!!)
                                || protocolChecked.value != true)
                }
            }
        }

    }

    //监听手机号码和密码的变化
    val textWatcher = object : SimpleWatcher() {
        // Ignores s and rereads the current LiveData values, so one watcher can serve both fields.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            loginDataChanged()
        }
    }

    //密码登录逻辑 或者 跳转去验证码登录
    fun getVerifyCodeId() {
        if (isPasword.value!!) {
            viewModelScope.launch {
                // The button stays disabled and loading stays shown until executePaswRequest
                // returns.
                btEnable.value = false
                showLoading.value = true
                executePaswRequest()
                showLoading.value = false
                btEnable.value = true
            }
        } else {
            start.value = true
        }
    }

    //密码登录
    private suspend fun executePaswRequest() {
        // Throws if "kvClientId" has not been stored.
        val login = LoginLoginReq(
            KVUtil.getString("kvClientId")!!,
            1,
            account.value!!,
            ThreeDES.encrypt(account.value!!, password.value!!)
        )
        val verify = launchOnIO { repository.paswLogin(login) }
        // loginInfo changes only when a response exists, but loginInfoFail is set every time, to
        // null when there is no error.
        verify?.first?.let { loginInfo.value = it.resData }
        loginInfoFail.value = verify?.second
    }

    //请求私钥
    var privateKey: MutableLiveData<RsaBean> = MutableLiveData()
    var privateFail: MutableLiveData<String> = MutableLiveData()
    /**
     * Needs a stored "sessionID"; both LiveData are assigned on every result, so the one that does
     * not apply becomes null.
     */
    fun requestPrivateKey() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getPrivateKey(
                    account.value!!,
                    KVUtil.getString("sessionID")!!
                )
            }
            privateKey.value = result?.first?.resData
            privateFail.value = result?.second
        }
    }

    //请求验证码
    private suspend fun executeRequest() {
        verifyResult.value = launchOnIO {
            repository.getVerifyCode(account.value!!, "Login")
        }
        // Reads back the pair just stored in verifyResult and splits it into the success and
        // failure events.
        verifySuccess.value = Event(verifyResult.value?.first)
        verifyFailure.value = Event(verifyResult.value?.second)
    }


}
