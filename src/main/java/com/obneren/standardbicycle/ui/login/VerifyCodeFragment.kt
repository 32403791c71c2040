/*
 * Runs the verification-code step of login and then hands off to the rental screen. When the view
 * is built it asks the view model for a code, and handleResults wires LiveData observers that
 * react to each stage: code sent, code failed, login succeeded, private key received, and the
 * error paths. A successful login stores the response in KVUtil, then requests a private key. That
 * key is decrypted with ThreeDES using the phone number, saved, and followed by a start of
 * RentActivity. Every failure ends in the same tips UI state, with showIndex set to 3 and
 * tipsVisible set to 0.
 */
package com.obneren.standardbicycle.ui.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.Event
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.reqandresp.login.LoginResp
import com.obneren.standardbicycle.data.reqandresp.login.RsaBean
import com.obneren.standardbicycle.databinding.FragmentVerifyCodeBinding
import com.obneren.standardbicycle.ui.rent.RentActivity
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.utilities.encrypt.ThreeDES
import com.obneren.standardbicycle.utilities.encrypt.Util
import com.obneren.standardbicycle.viewmodels.VerifyCodeViewModel

class VerifyCodeFragment : BaseFragment() {

    private val args: VerifyCodeFragmentArgs by navArgs()
    /**
     * Built lazily through the injector factory from the navigation args, so args must be readable
     * before first access.
     */
    private val viewModel: VerifyCodeViewModel by viewModels {
        InjectorUtils.provideVerifyCodeViewModelFactory(args.accountNo, "", args.type)
    }

    /**
     * Assigned after handleResults registers the observers. Observers bound to viewLifecycleOwner
     * only receive values once that lifecycle is started, after onCreateView returns, so the
     * failure handlers can write tvTips.
     */
    private lateinit var bindingVerifyCodeBinding: FragmentVerifyCodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentVerifyCodeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@VerifyCodeFragment.viewModel
            clickListener = object : CommonClickListener() {
                override fun onSingleClick(v: View?) {
                    ivBack.findNavController().navigateUp()
                }
            }
            this.viewModel?.getVerifyCodeId_2()
        }
        handleResults()
        bindingVerifyCodeBinding = binding
        return binding.root
    }

    private fun handleResults() {
        viewModel.verifySuccess.observe(viewLifecycleOwner, Observer<Event<BaseResponse<String>>> { event ->
            if (event?.peekContent() != null) {
                // The block runs only when getContentIfNotHandled returns non-null.
                event.getContentIfNotHandled()?.let {
                    toast("发送验证码成功")
                    Log.i(TAG, "数据返回")
                    viewModel.tipsVisible.value = 1
                    viewModel.showIndex.value = 1
                    viewModel.countdown()
                    // A null resData is stored as an empty string, so verifyCodeId is never null
                    // here.
                    viewModel.verifyCodeId = it.resData ?: ""
                }
            }
        })
        viewModel.verifyFailure.observe(viewLifecycleOwner, Observer<Event<String>> { event ->
            if (event?.peekContent() != null) {
                event.getContentIfNotHandled()?.let {
                    Log.i(TAG, "verifyFailure--$it")
                    toast(it)
                    viewModel.showIndex.value = 3
                    viewModel.tipsVisible.value = 0
                    bindingVerifyCodeBinding.tvTips.text = it
                }
            }
        })
        viewModel.loginSuccess.observe(viewLifecycleOwner, Observer<BaseResponse<LoginResp>> {
            if (it != null && it.resData != null) {
                KVUtil.putParcelable("loginResp", it.resData)
                // If no session ID is returned, any previously stored "sessionID" value is left as
                // is.
                if (it.resData.sessionId != null) {
                    KVUtil.putString("sessionID", it.resData.sessionId)
                }
                // The key is requested only after the login data is persisted.
                viewModel.requestPrivateKey()
            }
        })

        viewModel.privateKey.observe(viewLifecycleOwner, Observer<RsaBean> { rsaBean ->
            rsaBean?.run {
                if (rsaPrivateKey != null) {
                    // The decrypted value shadows the RsaBean field of the same name, so later
                    // lines use the decrypted key.
                    val rsaPrivateKey =
                            ThreeDES.decrypt(viewModel.phoneNo, rsaPrivateKey)
                    Util.getPrivKey(rsaPrivateKey)?.apply {
                        KVUtil.putString("rsaPrivateKey", rsaPrivateKey)
                    }
                    RentActivity.actionStart(requireContext())
                    activity?.finish()
                }
            }
        })

        viewModel.privateFail.observe(viewLifecycleOwner, Observer {
            handleError(it)
        })

        viewModel.loginFailure.observe(viewLifecycleOwner, Observer {

            handleError(it)
        })

        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            it?.let { showLoading(it) }
        })
    }

    /**
     * A null message is ignored and leaves the UI unchanged.
     */
    private fun handleError(it: String?) {

        it?.let {
            toast(it)
            viewModel.showIndex.value = 3
            viewModel.tipsVisible.value = 0
            bindingVerifyCodeBinding.tvTips.text = it
        }
    }
}
