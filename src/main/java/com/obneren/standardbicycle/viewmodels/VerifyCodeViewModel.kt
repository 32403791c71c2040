/*
 * A view model for the SMS verification-code screen. It holds the phone number and the entered
 * code, shows the number masked, runs a 60-second resend countdown and sends requests through
 * LoginRepository. While transformPhone is observed, each phone value resets showIndex to 1 and
 * restarts the countdown; the countdown sets showIndex to 2 when it ends. Finished input logs in
 * only when type is 1, and getVerifyCodeId_2 requests a fresh code. Each request sets showLoading
 * around it and writes its results into a success/failure pair of LiveData fields.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.view.OnInputFinishListener
import com.obneren.standardbicycle.base.BaseViewModel
import com.obneren.standardbicycle.base.Event
import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.repository.LoginRepository
import com.obneren.standardbicycle.data.reqandresp.login.LoginReq
import com.obneren.standardbicycle.data.reqandresp.login.LoginResp
import com.obneren.standardbicycle.data.reqandresp.login.RsaBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyCodeViewModel(
    val repository: LoginRepository,
    val phoneNo: String,
    var verifyCodeId: String,
    val type: Int,  // 1: verification code login, otherwise: "Back" code request
) : BaseViewModel() {

    val phone = MutableLiveData(phoneNo)
    val verifyCode = MutableLiveData("")

    /**
     * The side effects run inside the switchMap body, so they repeat for every new phone value
     * reaching an active observer, before the masked text is returned.
     */
    val transformPhone: LiveData<String> = Transformations.switchMap(phone) {
        showIndex.value = 1
        countdown()
        getTransformationsPhoneLiveData(it)
    }

    var loginSuccess: MutableLiveData<BaseResponse<LoginResp>> = MutableLiveData()

    var showIndex=MutableLiveData(1)

    var loginFailure: MutableLiveData<String> = MutableLiveData()

    /***
     *  发送验证码 成功 或失败
     */
    val countDownText = MutableLiveData<String>()
    val verifySuccess: MutableLiveData<Event<BaseResponse<String>>> = MutableLiveData()
    val verifyFailure: MutableLiveData<Event<String>> = MutableLiveData()
    val tipsVisible = MutableLiveData<Int>()

    /****
     * RSA公钥失败 或成功
     */

    var privateKey :MutableLiveData<RsaBean> = MutableLiveData()
    var privateFail : MutableLiveData<String> = MutableLiveData()

    private fun getTransformationsPhoneLiveData(phoneNo: String): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        // Indices 3 to 6 are masked, so "13812345678" becomes "138****5678"; a number shorter than
        // 7 characters makes replaceRange throw.
        data.value = "短信验证码已发至 ${phoneNo.replaceRange(3, 7, "****")}"
        return data
    }

    /***
     * 开始倒计时获取验证码
     */
    private var countdownJob: Job? = null
     fun countdown() {
        // A new countdown replaces the one running, so only one loop writes the text and index.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // The decrement comes before each one-second delay, so the text reads 60 at once, then
            // 59 after one second, down to 0 after 60 seconds.
            var valueTime = 60
            countDownText.value = "${valueTime}秒后重新获取验证码"
            launchOnComputation {
                for (i in 0 until 60) {
                    valueTime--
                    delay(1000)
                    countDownText.postValue("${valueTime}秒后重新获取验证码")
                }
                showIndex.postValue(2)
            }
        }
     }

    var inputFinishListener: OnInputFinishListener = object : OnInputFinishListener {
        override fun onInputFinished(inputText: String) {
            // The code is stored first because loginReq reads it from verifyCode.value.
            verifyCode.value = inputText
            if (type==1) {
                loginReq()
            }
        }
    }

    /**
     * 登录请求
     */
     fun loginReq() {
        // Both !! operators throw NullPointerException if no "kvClientId" value is stored or
        // verifyCode holds null.
        val loginReq = LoginReq(
                deviceId = KVUtil.getString("kvClientId")!!,
                deviceType = deviceType,
                mobileNo = phoneNo,
                verifyCode = verifyCode.value!!,
                verifyCodeId = verifyCodeId
        )
        viewModelScope.launch {
            showLoading.value = true
            executeRequest(loginReq)
            showLoading.value = false
        }
    }

    /***
     * 获取RSA公钥
     */
     fun requestPrivateKey(){
        viewModelScope.launch(){
            val pair = withContext(Dispatchers.IO){
                repository.getPrivateKey(phoneNo,
                    KVUtil.getString("sessionID")!!)
            }
            // privateKey becomes null whenever the pair, its first element or that element's first
            // part is null.
            privateKey.value =pair?.let{first->
                first?.first?.resData
            }
            // Both fields are assigned on every response, so a result also clears the other
            // field's earlier value when its side is null.
            privateFail.value =pair?.second
        }
    }

    /***
     * 发送验证码
     */
     fun getVerifyCodeId_2() {
        // Hiding the tips and posting empty Events clears the previous result before the new
        // request starts.
        tipsVisible.value=0
        verifySuccess.value = Event(null)
        verifyFailure.value = Event(null)
        viewModelScope.launch {
            showLoading.value = true
            executeRequest()
            showLoading.value = false
        }
    }

    private suspend fun executeRequest() {
        // The code purpose sent is "Login" when type is 1 and "Back" for any other type.
        val pair = launchOnIO { repository.getVerifyCode(phoneNo, if(type==1) "Login" else "Back") }
        verifySuccess.value = Event(pair?.first)
        verifyFailure.value = Event(pair?.second)
    }

    private suspend fun executeRequest(loginReq: LoginReq) {
        val pair = withContext(Dispatchers.IO) {
            repository.smsLogin(loginReq)
        }
        // Both fields are written on every response, so observers see null on the side that did
        // not occur.
        loginSuccess.value= pair?.first
        loginFailure.value=pair?.second
    }

    /**
     * 页面销毁，取消协程
     */
    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope also stops a running countdown and any pending login or code
        // request.
        viewModelScope.cancel()
    }

    companion object{
        /**
         * Sent as deviceType in every LoginReq built by loginReq.
         */
        const val deviceType = 1
    }
}
