/*
 * ViewModel behind the phone-number screens for requesting a verification code, resetting a
 * password, registering with or without card and identity details, and looking up details by card
 * number. The form fields are LiveData that the text watcher re-checks on every edit to drive
 * btEnable. Each public action launches in viewModelScope, toggles showLoading (and usually
 * btEnable) around a repository call, then splits the returned pair into success and failure
 * LiveData. Passwords pass through ThreeDES.encrypt with the phone before being placed in
 * ReplayPassword.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obneren.libcommon.listener.SimpleWatcher
import com.obneren.libcommon.utils.RegexUtil
import com.obneren.standardbicycle.base.BaseViewModel
import com.obneren.standardbicycle.base.Event
import com.obneren.standardbicycle.base.SingleLiveEvent
import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.repository.ForgetPasswordRepository
import com.obneren.standardbicycle.data.reqandresp.login.LoginResp
import com.obneren.standardbicycle.data.reqandresp.login.ReplayPassword
import com.obneren.standardbicycle.data.reqandresp.user.ValidationBean
import com.obneren.standardbicycle.ui.login.RegisterBean
import com.obneren.standardbicycle.utilities.encrypt.ThreeDES
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgetPasswordViewModel(repository: ForgetPasswordRepository):BaseViewModel() {
    val repository = repository
    /**
     * Attach this watcher to the input fields so that every text change re-runs loginDataChanged.
     */
    val textWatcher = object : SimpleWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            loginDataChanged()
        }
    }
    val account: MutableLiveData<String> = MutableLiveData("")
    val code: MutableLiveData<String> = MutableLiveData("")
    val password: MutableLiveData<String> = MutableLiveData("")

    val btEnable: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Sent as-is by resetpassword and the three-argument register, so it stays "0" unless another
     * caller assigns the id.
     */
    val codeId: MutableLiveData<String> = MutableLiveData("0")

    val registerBean:MutableLiveData<RegisterBean> = MutableLiveData()

    /**
     * The first element of the pair is copied into verifySuccess and the second into verifyFailure
     * after each code request.
     */
    private val verifyResult: MutableLiveData<Pair<BaseResponse<String>?, String?>> = MutableLiveData()
    val verifySuccess: MutableLiveData<Event<BaseResponse<String>?>> = MutableLiveData()
    val verifyFailure: MutableLiveData<Event<String?>> = MutableLiveData()

    val loginInfo: MutableLiveData<LoginResp> = MutableLiveData()
    val loginInfoFail = SingleLiveEvent<String?>()
    val validationBean:MutableLiveData<ValidationBean> = MutableLiveData()
    fun loginDataChanged() {
        viewModelScope.launch {
            launchOnMainWithIODelay(10L) {
                // Account must be non-empty and pass judgeMobileNo, password at least 6
                // characters, code non-empty. For example, a valid number with "abc123" and "1234"
                // enables the button, but "abc12" does not. The empty-length check short-circuits
                // before account.value!! is read.
                btEnable.value = (account.value?.length?:0 > 0) && RegexUtil.judgeMobileNo(account.value!!) && ((password.value?.length!! >= 6)) && ((code.value?.length ?:0> 0))
                   }
        }
    }



    fun requestResetCode() {
        // Both events are reset to null content before the request, so observers receive
        // null-content events first and must ignore them.
        verifySuccess.value = Event(null)
        verifyFailure.value = Event(null)
        viewModelScope.launch {
            showLoading.value = true
            // This variant reads the phone from account and sends the "Back" marker; getCode sends
            // the given phone without it.
            executeRequest()
            showLoading.value = false
        }
    }
    fun getCode(phone:String) {
        verifySuccess.value = Event(null)
        verifyFailure.value = Event(null)
        viewModelScope.launch {
            showLoading.value = true
            executeRequest(phone)
            showLoading.value = false
        }
    }

    fun resetpassword() {
        viewModelScope.launch {
            // The button stays disabled while the request runs, and is re-enabled afterwards
            // whatever the outcome and whether or not the form is valid.
            btEnable.value = false
            showLoading.value = true
            executePaswRequest()
            showLoading.value = false
            btEnable.value = true
        }
    }
    fun register(phone:String,password:String,code:String) {
        viewModelScope.launch {
            btEnable.value = false
            showLoading.value = true
            executeregisterRequest(phone,password,code)
            showLoading.value = false
            btEnable.value = true
        }
    }
    fun serachIdcard(iDcard: String) {
        viewModelScope.launch {
            btEnable.value = false
            showLoading.value = true
            val data = withContext(Dispatchers.IO){
                repository.getInfoByCardNo(iDcard)
            }
            // validationBean is replaced only when resData is non-null; a message in the second
            // element is shown as a toast instead.
            data?.first?.resData?.let {
                validationBean.value = data?.first?.resData
            }
            data?.second?.let {  commonToast(it) }
            showLoading.value = false
            btEnable.value = true
        }
    }
    fun register(phone:String,password:String,code:String,
                 codeID:String,cardId:Int?,cardMobile:String,identityCard:String,name:String) {
        viewModelScope.launch {
            btEnable.value = false
            showLoading.value = true
            // When cardId is null, no request is sent, but loading and the button still toggle.
            cardId?.let { executeregisterRequest(phone,password,code,codeID,it,cardMobile,identityCard,name) }
            showLoading.value = false
            btEnable.value = true
        }
    }

    private suspend fun executeregisterRequest(phone:String,password:String,code:String,
                                               codeID:String,cardId:Int,cardMobile:String,
                                               identityCard:String,name:String) {
        // Only the encrypted form of the password goes into the request object.
        val encryPassword: String = ThreeDES.encrypt(phone,password)
        val replayPassword = ReplayPassword(phone,encryPassword,code,codeID,cardId,cardMobile,identityCard,name)
        val result = launchOnIO {
            repository.register(replayPassword)
        }
        result?.first?.let {
            loginInfo.value = it.resData
        }
        // Assigned on every call, so a successful result also posts null here.
        loginInfoFail.value = result?.second
    }
    private suspend fun executeregisterRequest(phone:String,password:String,code:String) {
        val encryPassword: String = ThreeDES.encrypt(phone,password)
        // The card, card-mobile, identity and name fields are sent as null in this short form.
        val replayPassword = ReplayPassword(phone,encryPassword,code,codeId.value!!,null,null,null,null)
        val result = launchOnIO {
            repository.register(replayPassword)
        }
        result?.first?.let {
            loginInfo.value = it.resData
        }
        loginInfoFail.value = result?.second
    }
    private suspend fun executePaswRequest() {
        // account and password start as empty strings, so the !! reads fail only if something sets
        // them to null.
        val encryPassword: String = ThreeDES.encrypt(account.value!!,password.value!!)
        val replayPassword = ReplayPassword(account.value!!,encryPassword,code.value!!,codeId.value!!,null,null,null,null)
        val result = launchOnIO {
            repository.replayPassword(replayPassword)
        }
        result?.first?.let {
            loginInfo.value = it.resData
        }
        loginInfoFail.value = result?.second
    }

    private suspend fun executeRequest(phone:String) {
        verifyResult.value = launchOnIO {
            repository.getVerifyCode(
                phone)
        }
        // Both events are posted on every response, and one of them normally carries null.
        verifySuccess.value = Event(verifyResult.value?.first)
        verifyFailure.value = Event(verifyResult.value?.second)
    }
    private suspend fun executeRequest() {
        verifyResult.value = launchOnIO {
            repository.getVerifyCode(account.value!!,"Back")
        }
        verifySuccess.value = Event(verifyResult.value?.first)
        verifyFailure.value = Event(verifyResult.value?.second)
    }
}
