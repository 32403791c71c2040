/*
 * Shows the deposit amount and runs the deposit payment through WeChat or Alipay, driven by
 * LiveData from UserCenterViewModel. onCreateView inflates the binding, wires the back button and
 * registers the listeners, which only touch binding when later emissions arrive. A WeChat order
 * disables the charge button and sends a PayReq. Its outcome comes back as a string on the
 * "WXPayEntryActivity" LiveDataBus channel, and the handler for that string re-enables the button
 * and then either navigates up on success or toasts the message. An Alipay order runs payV2 on a
 * worker thread and posts the result map to PayHandler.
 */
package com.obneren.standardbicycle.ui.rent.wallet.charge

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alipay.sdk.app.PayTask
import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayResp
import com.obneren.standardbicycle.databinding.FragmentDepositBinding
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel
import com.tencent.mm.sdk.modelpay.PayReq
import com.tencent.mm.sdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import kotlin.concurrent.thread

class DepositFragment : Fragment() {
    /**
     * Assigned only at the end of onCreateView, so any read before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDepositBinding
    val viewModel by viewModels<UserCenterViewModel> {
        InjectorUtils.provideUserCenterViewModelFactory()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val depositBinding = FragmentDepositBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            this.bindViewModel = viewModel
        }
        val deposit = CommonUtils.getDeposit()
        depositBinding.tvDepositAmount.text = "$deposit"

        depositBinding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        initDataListeners()
        binding = depositBinding
        return binding.root
    }

    private fun initDataListeners() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on each onCreateView.
        viewModel.wechatPay.observe(viewLifecycleOwner) {
            it?.let { bean ->
                startWeChatPay(bean)
            }
        }
        viewModel.aliPay.observe(viewLifecycleOwner) {
            // A new PayHandler is created on the observer's thread for each Alipay emission, so
            // handleMessage runs on that thread's looper and not on the worker thread.
            it?.let { orderInfo ->
                val mHandler = PayHandler(this)
                // payV2 returns only once the payment flow ends, so it runs on a worker thread
                // that passes its result back through the handler.
                thread {
                    // 构造PayTask 对象
                    val alipay = PayTask(requireActivity())
                    // 调用支付接口，获取支付结果
                    val result = alipay.payV2(orderInfo, false)
                    val msg = Message()
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
            }
        }
        LiveDataBus.get<String>("WXPayEntryActivity")
                .observe(viewLifecycleOwner) {
                    it?.let { s ->
                        if (s == "支付成功") {
                            binding.btCharge.isEnabled = true
                            //跳转界面
                            findNavController().navigateUp()
                        } else {
                            binding.btCharge.isEnabled = true
                            toast(s)
                        }
                    }
                }
    }

    private fun startWeChatPay(bean: WeChatPayResp) {
        // The button stays disabled until the LiveDataBus observer reports an outcome, and both of
        // that observer's branches re-enable it.
        binding.btCharge.isEnabled = false
        val req = PayReq()
        req.appId = bean.appid
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepay_id
        req.nonceStr = bean.nonce_str
        req.timeStamp = bean.timestamp
        req.sign = bean.sign
        req.packageValue = "Sign=WXPay"
        req.extData = "app data"
        WXAPIFactory.createWXAPI(requireContext(), "WECHAT_APP_ID").sendReq(req)
    }

    class PayHandler(fragment: Fragment) : Handler() {
        /**
         * Holding the fragment weakly means a pending payment does not keep the fragment alive.
         */
        val target = WeakReference<Fragment>(fragment)

        /**
         * The result is dropped once the fragment is gone or detached. Only resultStatus "9000"
         * shows a toast and navigates up, and every other status is ignored without feedback.
         */
        override fun handleMessage(msg: Message) {
            if (target.get()?.isAdded != true) {
                return
            }
            val result = msg.obj as Map<String, String>
            if ("9000" == result["resultStatus"]) {
                commonToast("支付成功")
                target.get()?.findNavController()?.navigateUp()
            }
        }
    }
}
