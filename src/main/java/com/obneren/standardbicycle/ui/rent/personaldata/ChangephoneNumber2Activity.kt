/*
 * Lets the user move the account to a new phone number. A valid number unlocks a code request,
 * which also starts a 60-second resend lock, and the next button enables only once phone, code and
 * password are filled. Submitting builds a ChangeAccount from both numbers, the stored session id,
 * the code, the verifyCodeId from getCode, and the password encrypted with ThreeDES keyed by the
 * old phone. Network calls run on the IO dispatcher inside lifecycleScope jobs that onDestroy
 * cancels, and each result is a pair whose first part means success and second part carries an
 * error message.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.utils.RegexUtil
import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.StandardBaseActivity
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.reqandresp.login.ChangeAccount
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.utilities.encrypt.ThreeDES

import kotlinx.android.synthetic.main.activity_changephone_number2.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangephoneNumber2Activity : StandardBaseActivity(), View.OnClickListener, TextWatcher {
    var userNetWork: UserNetWork? = null
    /**
     * Set from the code request's resData and stays empty until a code request succeeds; it is
     * sent as it stands with the change request.
     */
    var verifyCodeId = ""
    /**
     * Old number from the launching intent's "phone" extra; the !! makes a missing extra throw in
     * onCreate.
     */
    var oldPhone = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_changephone_number2)
        oldPhone = intent.getStringExtra("phone")!!
        initEvent()
        userNetWork = UserNetWork.getInstance()
    }

    private fun initEvent() {
        iv_back.setOnClickListener(this)
        bt_next.setOnClickListener(this)
        iv_get_code.setOnClickListener(this)
        et_phone.addTextChangedListener(this)
        et_code.addTextChangedListener(this)
        et_password.addTextChangedListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_get_code -> {
                // An empty phone field does nothing, and a non-empty invalid one only shows a
                // toast.
                if (et_phone.text.isNotEmpty()) {
                    if (RegexUtil.judgeMobileNo(et_phone.text.toString())) {
                        //处理短信验证倒计时
                        getCode()
                        // The countdown starts at once, without waiting for the code request to
                        // succeed.
                        countdown()
                    } else {
                        toast(this, "请输入正确手机号！")
                    }
                }
            }
            R.id.bt_next -> {
                var accountChange: ChangeAccount? = null
                val sessionId = KVUtil.getString("sessionID")
                if (sessionId != null) {
                    // Arguments go in this order: new phone, old phone, session id, typed code,
                    // code id, encrypted password; the object is built only when a session id is
                    // stored.
                    accountChange = ChangeAccount(
                        et_phone.text.toString(),
                        oldPhone,
                        sessionId,
                        et_code.text.toString(),
                        verifyCodeId,
                        ThreeDES.encrypt(oldPhone, et_password.text.toString())
                    )
                }
                changeAccountJob = lifecycleScope.launch {
                    var result = withContext(Dispatchers.IO) {
                        return@withContext userNetWork?.changeAccount(accountChange!!)
                    }
                    // On success the new number is saved, one bus channel gets "true" and the
                    // other gets the new number, and the screen closes.
                    result?.first?.let {
                        toast(this@ChangephoneNumber2Activity, "账号更换成功！")
                        // The stored phone is the 3DES key of later password calls: keep the new one.
                        KVUtil.putString("phone", et_phone.text.toString())
                        LiveDataBus.get<String>("ChangephoneNumber2Activity").setValue("true")
                        LiveDataBus.get<String>("222222").setValue(et_phone.text.toString())
                        finish()
                    }
                    result?.second?.let {
                        toast(this@ChangephoneNumber2Activity, it)
                    }
                }
            }
        }
    }

    fun getCode() {
        verifyCodeJob = lifecycleScope.launch {
            var result = withContext(Dispatchers.IO) {
                return@withContext userNetWork?.getVerifyCode(et_phone.text.toString(), "Change")
            }
            result?.first?.let {
                // resData is cast straight to String, so any other type throws here.
                verifyCodeId = it.resData as String
                toast(this@ChangephoneNumber2Activity, "发送验证码成功")
            }
            result?.second?.let {
                toast(this@ChangephoneNumber2Activity, it)
            }
        }
    }

    var countdownJob: Job? = null
    var verifyCodeJob: Job? = null
    var changeAccountJob: Job? = null
    //注意协程的生命周期   不要忘记消除
    override fun onDestroy() {
        super.onDestroy()
        // Stops any countdown or request still running when the activity goes away.
        countdownJob?.cancel()
        verifyCodeJob?.cancel()
        changeAccountJob?.cancel()
    }

    fun countdown() {
        countdownJob = lifecycleScope.launch {
            // Example: the button shows 60 seconds, then after each one-second delay 59, 58 and so
            // on down to 0, and after the 60th step its text resets and it is enabled again.
            iv_get_code.isEnabled = false
            val time = 60
            var valueTime = time
            iv_get_code.text = "重新获取(${valueTime}秒)"
            withContext(Dispatchers.Default) {
                repeat(time) {
                    valueTime--
                    delay(1000)
                    // The loop runs on Dispatchers.Default, so text changes are posted to the
                    // view's UI thread.
                    iv_get_code.post {
                        iv_get_code.text = "重新获取(${valueTime}秒)"
                    }
                }
                iv_get_code.post {
                    iv_get_code.text = "获取验证码"
                    iv_get_code.isEnabled = true
                }
            }
        }
    }

    //TextWatcher实现方法
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Example: a valid number with a code but an empty password leaves the button disabled,
        // and filling all three fields enables it.
        bt_next.isEnabled =
            (et_phone.text?.length ?: 0) > 0 && RegexUtil.judgeMobileNo(et_phone.text.toString()) && (et_password.text?.length ?: 0) > 0 && (et_code.text?.length ?: 0) > 0
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
