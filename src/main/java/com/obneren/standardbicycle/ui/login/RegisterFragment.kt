/*
 * Runs the registration screen, with two modes picked by no_yes_code. In mode 1 the extra
 * et_yes_code is checked through viewModel.serachIdcard, and the result is handed with the form
 * data to ValidationInformationFragment. In mode 2 viewModel.register is called directly, and on
 * success the screen returns to the previous destination. Code requests go through
 * viewModel.getCode, and a 60-second window saved through CommonUtils (send time, phone, codeId)
 * outlasts the view, so a new view can restore it and reject early resends. Every text change
 * reruns checkButton, which enables bt_next and turns the host activity's touch filter on whenever
 * the button is disabled.
 */
package com.obneren.standardbicycle.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.utils.RegexUtil
import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.reqandresp.user.ValidationBean
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.utilities.LiveDataBusX
import com.obneren.standardbicycle.viewmodels.ForgetPasswordViewModel
import java.util.Date
import kotlinx.android.synthetic.main.fragment_register.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterFragment : BaseFragment(),View.OnClickListener, TextWatcher{
    /**
     * Only 1 and 2 are handled by onClick and checkButton; any other value leaves bt_next
     * unchanged and makes a click on it do nothing.
     */
    var  no_yes_code = 1//1代表有   2代表无
    /**
     * Set back to true only by a mode-1 click on bt_next, so each serachIdcard request can
     * navigate at most once.
     */
    var canNavigate = true
    private val viewModel by viewModels<ForgetPasswordViewModel>(factoryProducer = {InjectorUtils.provideForgetPasswordModelFactory()})
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any Boolean posted on the "RegisterFragment" key pops this screen; the value itself is
        // ignored, and the observer lives only as long as the view.
        LiveDataBus.get<Boolean>("RegisterFragment").observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()

        })
        (activity as LoginHostActivity).setTouchFilterEnabled(true)
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        (activity as LoginHostActivity).setTouchFilterEnabled(true)
        // Recomputes bt_next on return, since field contents may have changed while the screen was
        // away.
        checkButton()
    }

    private fun initEvent() {
        // Colours the get-code label by length alone: 11 characters give green, and 10 or 12 give
        // grey.
        if (et_phone.text.length == 11){
            iv_get_code.setTextColor(Color.parseColor("#00A268"))
        }else{
            iv_get_code.setTextColor(Color.parseColor("#ff666666"))
        }
        // All four fields share this fragment's watcher, so any edit reruns checkButton.
        et_phone.addTextChangedListener(this)
        et_code.addTextChangedListener(this)
        et_password.addTextChangedListener(this)
        et_yes_code.addTextChangedListener(this)
        iv_get_code.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        iv_yes_code.setOnClickListener(this)
        iv_no_code.setOnClickListener(this)
        bt_next.setOnClickListener(this)
        // Restores the last send if it happened under 60 s ago, e.g. 20000 ms ago gives 20 < 60.
        // setText here fires the watchers added just above.
        if ((Date().time - CommonUtils.getTime())/1000 < 60){
            viewModel.codeId.value = CommonUtils.getCoid()
            et_phone.setText(CommonUtils.getPhone())
        }

        // A successful send stores the time, phone and codeId, then starts the countdown from 60.
        viewModel.verifySuccess.observe(viewLifecycleOwner, Observer {event ->
            event?.run {
                peekContent()?.let {
                    // peekContent may be non-null while getContentIfNotHandled returns null for an
                    // event already consumed; observers are re-added with every new view, so this
                    // keeps the toast and countdown to once per event.
                    val content = getContentIfNotHandled() ?: return@Observer
                    toast(this@RegisterFragment,"发送验证码成功")
                    CommonUtils.saveTime(Date().time)
                    CommonUtils.savePhone(et_phone.text.toString())
                    // codeId is kept for the RegisterBean built in mode 1 and for restoring on a
                    // later view.
                    viewModel.codeId.value = content.resData!!
                    CommonUtils.saveCoid(viewModel.codeId.value!!)
                    countdown(60,60)
                }

            }
        })

        // Failure messages are logged and shown once per event, using the same consume pattern as
        // the success branch.
        viewModel.verifyFailure.observe(viewLifecycleOwner, Observer {event ->
            event?.run {
                peekContent()?.let {
                    val content = getContentIfNotHandled() ?: return@Observer
                    Log.i(TAG, "verifyFailure--" + content)
                    toast(this@RegisterFragment,content)
                }
            }
        })

        // Clearing the saved time to 0 makes the elapsed time far above 60 s, so the resend window
        // ends and restoring stops. The phone is then kept under "phone" in KVUtil.
        viewModel.loginInfo.observe(viewLifecycleOwner, Observer {
            toast(this,"注册成功！")
            CommonUtils.saveCoid("")
            CommonUtils.saveTime(0)
            CommonUtils.savePhone("")
            KVUtil.putString("phone", et_phone.text.toString())
            findNavController().navigateUp()
        })
        viewModel.loginInfoFail.observe(viewLifecycleOwner, Observer {message ->
            message?.let {
                toast(this,it)
            }
        })

        viewModel.validationBean.observe(viewLifecycleOwner,  Observer {validationBean ->

            validationBean?.let {

                // LiveData redelivers its last value to each new observer, and observers are
                // re-added with every new view; this guard stops a stale result from navigating
                // again when the screen comes back.
                if (canNavigate){
                    canNavigate = false
                    // Packs the current form fields and the stored codeId for the next screen.
                    var registerBean = RegisterBean(et_phone.text.toString(),et_password.text.toString(),et_code.text.toString(),viewModel.codeId.value!!,et_yes_code.text.toString())
                    // Both values are set on keys named for ValidationInformationFragment before
                    // navigate is called.
                    LiveDataBusX.get().with("ValidationInformationFragment", RegisterBean::class.java).setValue(registerBean)

                    LiveDataBusX.get().with("ValidationInformationFragment_validationBean", ValidationBean::class.java).setValue(validationBean)

                        findNavController().navigate(RegisterFragmentDirections.actionPhoneInputFragmentToValidationInformationFragment())
                }

            }

        })
        // This second phone watcher only recolours iv_get_code; it checks length, not RegexUtil.
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (et_phone.text.length == 11){
                    iv_get_code.setTextColor(Color.parseColor("#00A268"))
                }else{
                    iv_get_code.setTextColor(Color.parseColor("#ff666666"))
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.bt_next ->{
                when(no_yes_code){
                    1 ->{//有
                        // Re-arms the navigation guard before the request, so the result of this
                        // click can navigate.
                        canNavigate = true
                        viewModel.serachIdcard(et_yes_code.text.toString())
                    }
                    2 ->{//没有
                        // Repeats checkButton's minimum of 6 characters before registering.
                        if (et_password.text.length >= 6){
                            viewModel.register(et_phone.text.toString(),et_password.text.toString(),et_code.text.toString())
                        }else{
                            toast(this,"密码不能少于6位！")
                        }
                    }
                }
            }
            R.id.iv_yes_code -> {
                // Acts only on an actual mode change. It restyles both toggles, shows or hides
                // et_yes_code and mview, relabels bt_next, and reruns checkButton, because mode 1
                // also needs et_yes_code filled.
                if (no_yes_code != 1){
                    no_yes_code = 1
                    iv_yes_code.setBackgroundResource(R.drawable.bt_enable_shape)
                    iv_no_code.setBackgroundResource(R.drawable.code_no)
                    iv_yes_code.setTextColor(resources.getColor(R.color.white))
                    iv_no_code.setTextColor(Color.parseColor("#666666"))
                    et_yes_code.visibility = View.VISIBLE
                    mview.visibility = View.VISIBLE
                    bt_next.text = "下一步"
                    checkButton()
                }
            }
            R.id.iv_no_code -> {
                if (no_yes_code != 2){
                    no_yes_code = 2
                    iv_yes_code.setBackgroundResource(R.drawable.code_no)
                    iv_no_code.setBackgroundResource(R.drawable.bt_enable_shape)
                    iv_no_code.setTextColor(resources.getColor(R.color.white))
                    iv_yes_code.setTextColor(Color.parseColor("#666666"))
                    et_yes_code.visibility = View.GONE
                    mview.visibility = View.GONE
                    bt_next.text = "注册"
                    checkButton()
                }
            }

            R.id.iv_back ->{
                findNavController().navigateUp()
            }
            R.id.iv_get_code ->{
                // Rejects a resend within 60 s. For example, 45 s after the last send it shows
                // "15秒后重新获取" and makes no request.
                if ((Date().time - CommonUtils.getTime())/1000 < 60){
                    val elapsed = (Date().time - CommonUtils.getTime())/1000
                    viewModel.codeId.value = CommonUtils.getCoid()
                    toast(this,"${60 - elapsed}秒后重新获取")
                    return
                }
                // An empty phone gets its own prompt; only a number passing
                // RegexUtil.judgeMobileNo reaches getCode.
                if (et_phone.text.isEmpty()){
                    toast(this,"请输入手机号！")
                }else if(RegexUtil.judgeMobileNo(et_phone.text.toString())){
                  viewModel.getCode(et_phone.text.toString())

                }else{
                    toast(this,"请输入正确手机号！")
                }
            }


        }

    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        checkButton()
    }

    /**
     * Both modes need a phone number that is non-empty and passes RegexUtil, a non-empty code and
     * a password of at least 6 characters. Mode 1 also needs a non-empty et_yes_code. For example,
     * a 5-character password keeps bt_next disabled and the touch filter on.
     */
    fun checkButton(){
        when(no_yes_code){
            1 ->{//有
                bt_next.isEnabled = et_phone.text.length > 0 && RegexUtil.judgeMobileNo(et_phone.text.toString()) &&  et_code.text.toString().length > 0 &&et_password.text.toString().length >= 6 &&  et_yes_code.text.toString().length > 0
                (activity as LoginHostActivity).setTouchFilterEnabled(!bt_next.isEnabled)
            }
            2 ->{//没有
                bt_next.isEnabled = et_phone.text.length > 0 && RegexUtil.judgeMobileNo(et_phone.text.toString()) &&  et_code.text.toString().length > 0 && et_password.text.toString().length >= 6
                (activity as LoginHostActivity).setTouchFilterEnabled(!bt_next.isEnabled)
            }

        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown loop when the view goes away, so no more label updates are posted.
        job?.cancel()
    }
    var job: Job? = null
    /**
     * The loop runs on Dispatchers.Default, so every label change goes through iv_get_code.post.
     * With 60 and 60 the label reads 60 s, then drops by one each second to 0 s. After that the
     * button is re-enabled, relabelled and turned green.
     */
    fun countdown(valueTime: Int, repeatInt: Int) {
        iv_get_code.setTextColor(Color.parseColor("#ff666666"))
        job = lifecycleScope.launch {
            iv_get_code.isEnabled = false
            var i = valueTime
            // The label is set once before the loop, so the starting value shows at once, before
            // the first one-second delay.
            iv_get_code.text = "重新获取($i" + "秒)"
            withContext(Dispatchers.Default) {
                repeat(repeatInt) {
                    i--
                    delay(1000)
                    iv_get_code.post {
                        iv_get_code.text = "重新获取($i" + "秒)"
                    }
                }
                iv_get_code.post {
                    iv_get_code.text = "获取验证码"
                    iv_get_code.isEnabled = true
                    iv_get_code.setTextColor(Color.parseColor("#00A268"))
                }
            }
        }
    }
}
