/*
 * Runs the forgot-password screen, where the user enters a phone number, asks for a verification
 * code and then submits the reset. The data-bound layout's click listener calls the view model's
 * requestResetCode or resetpassword, and the observers set up in handleLoginReq react to the
 * LiveData results that come back. A 60-second resend cooldown carries over to later visits
 * through the send time, code id and phone saved in CommonUtils. onResume restores those values,
 * countdown runs the on-screen timer in a coroutine, and onDestroyView cancels that coroutine.
 * When the navigation argument type is 2, the phone field is locked and the next button is
 * relabelled.
 */
package com.obneren.standardbicycle.ui.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.utils.RegexUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.reqandresp.login.LoginResp
import com.obneren.standardbicycle.databinding.FragmentForgetPasswordBinding
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.ForgetPasswordViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * 忘记密码 -> 手机号验证码page
 */
class ForgetPasswordFragment : BaseFragment() {
    /**
     * Holds the latest countdown coroutine so onDestroyView can cancel it. Each countdown call
     * overwrites it, so only the most recent timer is kept here.
     */
    var job: Job? = null
    private lateinit var bindingForgetPasswordFragment: FragmentForgetPasswordBinding
    /**
     * The view model is scoped to this fragment and built through the factory from InjectorUtils.
     */
    private val viewModel: ForgetPasswordViewModel by viewModels {
        InjectorUtils.provideForgetPasswordModelFactory()
    }
    private val args: ForgetPasswordFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Touch filtering on the host activity starts on here. The btEnable observer later
        // switches it on or off with the view model's value.
        if (activity is LoginHostActivity) {
            (activity as LoginHostActivity).setTouchFilterEnabled(true)
        }
        val binding = FragmentForgetPasswordBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.clickListener = object : CommonClickListener() {
            override fun onSingleClick(view: View?) {
                when (view?.id) {
                    R.id.iv_back -> {
                        this@ForgetPasswordFragment.findNavController().navigateUp()
                    }
                    R.id.iv_get_code -> {
                        // Cooldown is measured from the send time kept in CommonUtils, so it
                        // survives leaving this page. If the last send was 20 s ago, (now − backTime)
                        // / 1000 is 20 and the toast shows 40秒. The stored code id is put back so
                        // the reset uses the code already sent.
                        if ((Date().time - CommonUtils.backTime) / 1000 < 60) {
                            val time =
                                (Date().time - CommonUtils.backTime) / 1000
                            binding.viewModel?.codeId?.value = CommonUtils.backCoid
                            toast(
                                this@ForgetPasswordFragment,
                                "${60 - time}秒后重新获取"
                            )
                        } else {
                            // An empty account stops here with a toast. A number that
                            // RegexUtil.judgeMobileNo rejects also only shows a toast, so no code
                            // request is sent in either case.
                            if (binding.viewModel?.account?.value!!.isEmpty()) {
                                toast(
                                    this@ForgetPasswordFragment,
                                    "请输入手机号！"
                                )
                                return
                            }
                            if (RegexUtil.judgeMobileNo(binding.viewModel?.account?.value!!)) {
                                binding.viewModel?.requestResetCode()
                            } else {
                                toast(
                                    this@ForgetPasswordFragment,
                                    "请输入正确手机号！"
                                )
                            }
                        }

                    }
                    // The outcome of the reset arrives through the loginInfo or loginInfoFail
                    // observers, not as a return value.
                    R.id.bt_next -> {
                        binding.viewModel?.resetpassword()
                    }
                }
            }
        }
        // 忘记密码 登录请求 后续处理
        handleLoginReq()

        // The binding is kept in a field as well as returned, so the fragment can refer to it
        // after onCreateView.
        bindingForgetPasswordFragment = binding
        return binding.root
    }

    private fun handleLoginReq() {

        // The toast, the saved send time, the countdown and the saved code id run only when
        // getContentIfNotHandled returns content. The send time is saved before the countdown
        // starts, and both later cooldown checks measure from it.
        viewModel.verifySuccess.observe(viewLifecycleOwner, Observer { event ->
            if (event != null && event.peekContent() != null) {
                val unhandle = event.getContentIfNotHandled()
                if (unhandle != null) {
                    toast(this, "发送验证码成功")
                    CommonUtils.saveBackTime(Date().time)
                    countdown(60, 60)
                    // resData from the success event becomes the code id that resetpassword will
                    // use. It is also saved so a revisit within 60 s can put it back.
                    viewModel.codeId.value = unhandle.resData!!
                    CommonUtils.saveBackCoid(viewModel.codeId.value!!)
                    // The saved phone is read from the input field at the moment of success, and
                    // onResume restores it during the cooldown.
                    val et_phone = requireView().findViewById<EditText>(R.id.et_phone)
                    CommonUtils.saveBackPhone(et_phone.text.toString())
                }
            }
        })
        viewModel.btEnable.observe(viewLifecycleOwner, Observer<Boolean> { t ->
            if (activity is LoginHostActivity) {
                (activity as LoginHostActivity).setTouchFilterEnabled(t)
            }
        })
        viewModel.verifyFailure.observe(viewLifecycleOwner, Observer { event ->
            event?.peekContent()?.let {
                val unhandle: String? = event.getContentIfNotHandled()
                if (unhandle != null) {
                    toast(this, unhandle)
                }
            }
        })
        // On success the fragment returns to the previous page when hosted by LoginHostActivity,
        // and otherwise finishes whatever activity hosts it.
        viewModel.loginInfo.observe(viewLifecycleOwner, Observer<LoginResp> { resp ->
            toast(this, "密码找回成功！")
            // Clearing the saved state ends any cooldown. With backTime at 0 the elapsed time is far
            // above 60 s, so the next visit fills the phone from KVUtil.
            CommonUtils.saveBackTime(0)
            CommonUtils.saveBackCoid("")
            CommonUtils.saveBackPhone("")
            if (activity is LoginHostActivity) {
                findNavController().navigateUp()
            } else {
                activity?.finish()
            }
        })
        viewModel.loginInfoFail.observe(viewLifecycleOwner, Observer<String?> { t ->
            if (t != null) {
                toast(this, t)
            }
        })

    }

    /**
     * valueTime is the first number shown and repeatInt is the number of one-second ticks. Called
     * as (60, 60), the label goes 60, 59, …, 0 over 60 seconds, then changes back to 获取验证码 and
     * turns green again.
     */
    @SuppressLint("SetTextI18n")
    fun countdown(valueTime: Int, repeatInt: Int) {
        requireView().findViewById<TextView>(R.id.iv_get_code).setTextColor(Color.parseColor("#ff666666"))
        job = lifecycleScope.launch {

            // this = CoroutineScope
            requireView().findViewById<TextView>(R.id.iv_get_code).isEnabled = false// 禁用引用，避免被点击
            var downCounter: Int = valueTime// 倒计时的timer
            requireView().findViewById<TextView>(R.id.iv_get_code).text =
                "重新获取(${downCounter}秒)"
            // The loop runs off the main thread, so each text change is wrapped in View.post to
            // run on the UI thread. downCounter is lowered before the delay, and each posted
            // runnable reads its value when it runs.
            withContext(Dispatchers.Default) {
                for (i in 0 until repeatInt) {
                    downCounter--
                    delay(1000)
                    requireView().findViewById<TextView>(R.id.iv_get_code).post {
                        requireView().findViewById<TextView>(R.id.iv_get_code).text =
                            "重新获取(${downCounter}秒)"
                    }
                }
                requireView().findViewById<TextView>(R.id.iv_get_code).post {
                    requireView().findViewById<TextView>(R.id.iv_get_code).text =
                        "获取验证码"
                    requireView().findViewById<TextView>(R.id.iv_get_code).isEnabled =
                        true // 倒计时结束,再次启用引用
                    requireView().findViewById<TextView>(R.id.iv_get_code)
                        .setTextColor(Color.parseColor("#00A268"))
                }
            }
        }
    }


    /**
     * Within 60 s of the last send, the saved code id and phone are restored. Otherwise the phone
     * field is filled from the KVUtil "phone" entry. The countdown is not restarted here.
     */
    override fun onResume() {
        super.onResume()
        if ((Date().time - CommonUtils.backTime) / 1000 < 60) {
            viewModel.codeId.value = CommonUtils.backCoid
            val et_phone = requireView().findViewById<EditText>(R.id.et_phone)
            et_phone.setText(CommonUtils.backPhone)
        } else {
            val et_phone = requireView().findViewById<EditText>(R.id.et_phone)
            et_phone.setText(KVUtil.getString("phone"))
        }


        // An 11-character phone turns the get-code text green, and any other length turns it grey.
        // The text watcher below repeats this check on every edit.
        if (requireView().findViewById<EditText>(R.id.et_phone).text.length == 11) {
            requireView().findViewById<TextView>(R.id.iv_get_code).setTextColor(Color.parseColor("#00A268"))
        } else {
            requireView().findViewById<TextView>(R.id.iv_get_code).setTextColor(Color.parseColor("#ff666666"))
        }

        // This watcher is added on each onResume call.
        requireView().findViewById<EditText>(R.id.et_phone).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                if (requireView().findViewById<EditText>(R.id.et_phone).text.length == 11) {
                    requireView().findViewById<TextView>(R.id.iv_get_code).setTextColor(Color.parseColor("#00A268"))
                } else {
                    requireView().findViewById<TextView>(R.id.iv_get_code).setTextColor(Color.parseColor("#ff666666"))
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // For type 2 the phone field cannot be edited, and the next button reads 确定 with the
        // standard_bt_selector2 background.
        if (args.type == 2) {
            requireView().findViewById<EditText>(R.id.et_phone).isEnabled = false
            requireView().findViewById<Button>(R.id.bt_next).text = "确定"
            requireView().findViewById<Button>(R.id.bt_next)
                .setBackgroundResource(R.drawable.standard_bt_selector2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the job stops the countdown from posting to the view after it is gone.
        job?.cancel()
    }
}
