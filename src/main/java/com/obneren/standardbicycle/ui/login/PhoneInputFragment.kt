/*
 * Login screen that either sends the entered phone number on to a verification-code step or logs
 * in with a password, depending on the view model's isPasword flag. Text-link clicks switch that
 * mode and relabel the screen, while the other clicks navigate away. handleLoginReq links the view
 * model's LiveData to the flow. A successful login stores the response and phone and requests a
 * private key. That key result leads to the rental screen, and failures arrive as messages shown
 * in a toast.
 */
package com.obneren.standardbicycle.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.databinding.PhoneInputFragmentBinding
import com.obneren.standardbicycle.ui.rent.RentActivity
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.utilities.encrypt.ThreeDES
import com.obneren.standardbicycle.utilities.encrypt.Util
import com.obneren.standardbicycle.viewmodels.PhoneInputViewModel

/**
 * Fragment used to obtain a phone number from the user.
 */
class PhoneInputFragment : BaseFragment() {

    /**
     * Scoped to this fragment and built with the factory from InjectorUtils, so it outlives view
     * recreation such as configuration changes.
     */
    private val viewModel: PhoneInputViewModel by viewModels {
        InjectorUtils.providePhoneInputModelFactory()
    }
    /**
     * Assigned at the end of onCreateView, and reading it before then throws; the listeners and
     * observers only read it when they fire.
     */
    private lateinit var bindingPhoneInputFragmentBinding: PhoneInputFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = PhoneInputFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PhoneInputFragment.viewModel
            clickListener = object : CommonClickListener() {
                override fun onSingleClick(v: View?) {
                    when(v?.id) {
                        // Back leaves login entirely: it opens the rental screen and finishes the
                        // host activity instead of popping the navigation back stack.
                        R.id.iv_back ->{
                            Log.i(TAG,"clickListener--onSingleClick")
                            RentActivity.actionStart(requireContext())
                            activity?.finish()

                        }
                        R.id.iv_register ->{
                            findNavController().navigate(
                                PhoneInputFragmentDirections.actionPhoneInputFragmentToRegisterFragment()
                            )

                        }
                    }
                }
            }
            textClickListener = object : CommonClickListener() {
                override fun onSingleClick(v: View?) {
                    when(v?.id) {
                        R.id.forget_password ->{
                            findNavController().navigate(PhoneInputFragmentDirections.actionPhoneInputFragmentToForgetPasswordFragment(1))

                        }
                        R.id.tv_protocol ->{
                            Log.i(TAG,"textClickListener--onSingleClick")
                            val i = Intent(context!!, WebViewActivity::class.java)
                            // The page address is the standardbicycle.baseUrl system property when
                            // it is set, else a built-in base, with the agreement page path
                            // appended; context!! throws if the fragment is detached.
                            i.putExtra("url",(System.getProperty("standardbicycle.baseUrl") ?: "http://h5.bikeshare.example/") + "html/bikeuserAgree.html")
                            startActivity(i)
                        }
                        R.id.phone_psw ->{
                            // The mode is set before loginDataChanged so the view model checks the
                            // input against the new mode; the title and button then switch to the
                            // password-login wording.
                            this@PhoneInputFragment.viewModel.isPasword.value = true
                            this@PhoneInputFragment.viewModel.loginDataChanged()
                            bindingPhoneInputFragmentBinding.tvText.text = "账号密码登录"
                            bindingPhoneInputFragmentBinding.btNext.text = "登录"
                        }
                        R.id.phoneLogin ->{
                            this@PhoneInputFragment.viewModel.isPasword.value = false
                            this@PhoneInputFragment.viewModel.loginDataChanged()
                            bindingPhoneInputFragmentBinding.tvText.text = "请输入手机号"
                            bindingPhoneInputFragmentBinding.btNext.text = "下一步"
                        }
                    }
                }
            }
        }

        // Registering before the binding is assigned works because LiveData delivers values only
        // once the view lifecycle is at least started, which happens after onCreateView returns.
        handleLoginReq()

        bindingPhoneInputFragmentBinding = binding
        return binding.root
    }


    private fun handleLoginReq() {

        // Any emission of start, whatever its value, saves the typed phone and moves to code
        // verification; account must be non-null here or !! throws.
        viewModel.start.observe(viewLifecycleOwner, Observer {
            KVUtil.putString("phone", bindingPhoneInputFragmentBinding.etPhone.text.toString())
            findNavController().navigate(
                PhoneInputFragmentDirections.actionPhoneInputFragmentToVerifyCodeFragment(viewModel.account.value!!,1))
        })


        viewModel.btEnable.observe(viewLifecycleOwner, Observer {
            // The touch filter is on exactly while the button is disabled; the cast requires the
            // host activity to be a LoginHostActivity.
            if (it != null) {
                (activity as LoginHostActivity).setTouchFilterEnabled(!it)
            }
        })
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            Log.i(TAG,"showLoading--$it")
            if (it != null) {
                showLoading(it)
            }

        })
        viewModel.loginInfo.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                KVUtil.putParcelable("loginResp", it)
                // The whole response is stored, and its sessionId is stored separately only when
                // present; a null sessionId leaves the sessionID key unwritten.
                if (it.sessionId != null) {
                    KVUtil.putString("sessionID", it.sessionId)
                }
                KVUtil.putString("phone", bindingPhoneInputFragmentBinding.etPhone.text.toString())

                // after login, request the private key for this account
                viewModel.requestPrivateKey()

            }
        })
        viewModel.privateKey.observe(viewLifecycleOwner, Observer {
            // A null result or a null rsaPrivateKey does nothing and the user stays here;
            // otherwise the screen moves on, and the decrypted key is saved only when
            // Util.getPrivKey returns non-null for it.
            if (it?.rsaPrivateKey != null) {
                val decrypt = ThreeDES.decrypt(viewModel.account.value, it?.rsaPrivateKey)
                if (Util.getPrivKey(decrypt) != null) {
                    KVUtil.putString("rsaPrivateKey",decrypt)

                }
                RentActivity.actionStart(requireContext())
                activity?.finish()

            }

        })
        viewModel.privateFail.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                toast(it)
            }
        })
        viewModel.loginInfoFail.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                toast(it)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Only an explicit false resets the labels; a null value keeps the layout's own text and
        // true keeps the password-login wording.
        if (viewModel.isPasword.value == false){
            bindingPhoneInputFragmentBinding.tvText.text = "请输入手机号"
            bindingPhoneInputFragmentBinding.btNext.text = "下一步"

        }
    }
}
