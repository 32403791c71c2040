/*
 * Lets the user top up a wallet balance, or blocks online top-up when a card number is present.
 * The card number comes in as a navigation argument and is kept in mCardNo, which both the submit
 * click and the button styling read. A submit with no card asks UserCenterViewModel to start a pay
 * task; the view model then emits either WeChat order data, which becomes a PayReq sent to the
 * WeChat SDK, or an Alipay order string, which runs payV2 on a worker thread. WeChat results
 * return as text on the "WXPayEntryActivity" bus, and Alipay results return through PayHandler;
 * both navigate up on success. Push messages of type 46 and 47 switch the screen between the card
 * and no-card states while it is open.
 */
package com.obneren.standardbicycle.ui.rent.wallet.charge

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.alipay.sdk.app.PayTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayResp
import com.obneren.standardbicycle.databinding.FragmentBalanceChargeBinding
import com.obneren.standardbicycle.ui.rent.wallet.refund.PerfectPopupView
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel
import com.obneren.standardbicycle.views.popup.InputAmountPopupView
import com.tencent.mm.sdk.modelpay.PayReq
import com.tencent.mm.sdk.openapi.WXAPIFactory

import java.lang.ref.WeakReference

import kotlin.concurrent.thread

class BalanceChargeFragment : BaseFragment() {
    lateinit var binding: FragmentBalanceChargeBinding
    private val args: BalanceChargeFragmentArgs by navArgs()
    /**
     * An empty string means no card, and submit then starts payment; any other value makes submit
     * show the explanation popup instead.
     */
    var mCardNo=""
    val viewModel: UserCenterViewModel by viewModels {
        InjectorUtils.provideUserCenterViewModelFactory()
    }
    /**
     * Built on first use because requireContext() needs an attached fragment; the entered amount
     * goes to handleAmount.
     */
    val amountSelectPopupView: InputAmountPopupView by lazy {
        InputAmountPopupView(requireContext()) {
            viewModel.handleAmount(it)
        }.apply {
            popupGravity = Gravity.BOTTOM
        }
    }
    private val perfectPopupView: PerfectPopupView by lazy {
        PerfectPopupView(false,requireContext(), {
        }).apply {
            popupGravity = Gravity.CENTER
        }
    }
 
    


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Must be copied before the click listeners and observer below read mCardNo.
        mCardNo=args.cardNo
        binding = FragmentBalanceChargeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@BalanceChargeFragment.viewModel
            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }
            tvOther.setOnClickListener {
                // Selects the fourth (custom amount) option before the amount popup opens.
                this.viewModel?.callOnCheckChanged(4)
                if (!amountSelectPopupView.isShowing) {
                    amountSelectPopupView.showPopupWindow()
                }
            }

            frameSubmit.setOnClickListener {
                if (mCardNo.isEmpty()){
                    this@BalanceChargeFragment.viewModel.startPayTask(0)
                }else{
                    //提示
                    perfectPopupView.apply {
                        titleText?.text="线上余额充值说明"
                        contentText?.text="1.账户绑定了卡,不可在线上进行充值\n2.绑定了卡的用户在线下办理退卡后,才在app进行余额充值"
                    }.showPopupWindow()
                }

            }
        }
        // This is skipped when a card is present, so the card styling set below is not
        // overwritten. A true value gives the gray background, and false gives the green one.
        viewModel.chargeBtEnable.observe(binding.lifecycleOwner!!, Observer {
            if (mCardNo.isEmpty()) {
                if (it) {
                    binding.frameSubmit.setBackgroundResource(R.drawable.gray_backgroup)
                } else {
                    binding.frameSubmit.setBackgroundResource(R.drawable.gree_enadlegroup)
                }
            }

        })
        // Preselects the first amount option on each view creation.
        viewModel.callOnCheckChanged(1)
        if (mCardNo.isNotEmpty()){
            binding.frameSubmit.setBackgroundResource(R.drawable.gree_enadlegroup)
            binding.btCharge.text="有卡用户不可线上充值"
            val drawable = ContextCompat.getDrawable(
                activity?.getApplicationContext()!!,
                R.mipmap.icon_wenhao
            );
            /// 这一步必须要做,否则不会显示.
            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            );
            binding.btCharge.setCompoundDrawables(null,null,drawable,null)
        }
        // Runs after binding is assigned, because every listener here writes to binding.
        initLiveDataListeners()
        return binding.root
    }

    /**
     * WeChat and Alipay observers are tied to the view lifecycle, but the push observer uses the
     * fragment itself as owner.
     */
    private fun initLiveDataListeners() {
        //收消息
        LiveEventBus.get("StandardIntentService", ReceivePushBean::class.java).observe(
            this,
            Observer { message ->
               if (message?.pushType==46){
                   // Any non-empty value works here; it only switches submit to show the popup.
                   mCardNo="11111111111111"
                   //卡余额充值
                   binding.frameSubmit.setBackgroundResource(R.drawable.gree_enadlegroup)
                   binding.btCharge.text="有卡用户不可线上充值"
                   val drawable = ContextCompat.getDrawable(
                       activity?.getApplicationContext()!!,
                       R.mipmap.icon_wenhao
                   );
                   /// 这一步必须要做,否则不会显示.
                   drawable?.setBounds(
                       0,
                       0,
                       drawable.minimumWidth,
                       drawable.minimumHeight
                   );
                   binding.btCharge.setCompoundDrawables(null,null,drawable,null)
               }else if (message?.pushType==47){
                   // Clearing mCardNo re-enables online top-up. The background is recomputed from
                   // the current chargeBtEnable value because its observer skipped changes while a
                   // card was present.
                   mCardNo=""
                   if (viewModel.chargeBtEnable.value!!) {
                       binding.frameSubmit.setBackgroundResource(R.drawable.gray_backgroup)
                   } else {
                       binding.frameSubmit.setBackgroundResource(R.drawable.gree_enadlegroup)
                   }
                   binding.btCharge.text="去充值"
                   binding.btCharge.setCompoundDrawables(null,null,null,null)
               }
            }
        )
        //微信支付
        viewModel.wechatPay.observe(viewLifecycleOwner, Observer {
            // A null value is ignored, so no request is sent.
            it?.let { startWeChatPay(it) }
        })

        //支付宝支付
        viewModel.aliPay.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The handler is created on the main thread, so its handleMessage runs there while
                // payV2 blocks the worker thread.
                val mHandler = PayHandler(this)
                thread {
                    // The false argument tells payV2 not to show the SDK's loading dialog.
                    val result = PayTask(requireActivity()).payV2(it, false)
                    val msg = Message()
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
            }
        })

        //充值
        val data = LiveDataBus.get<String>("WXPayEntryActivity")
        data.observe(viewLifecycleOwner, Observer<String> {
            it?.let {
                // Only this exact text closes the screen; any other message is shown as a toast.
                // Both paths re-enable the charge button that startWeChatPay disabled.
                if (it == "支付成功") {
                    binding.btCharge.setEnabled(true)
                    findNavController().navigateUp()
                } else {
                    binding.btCharge.setEnabled(true)
                    toast(it)
                }

            }
        })
    }

    private fun startWeChatPay(bean: WeChatPayResp) {

        // Disabled to block repeated taps until a result arrives on the "WXPayEntryActivity" bus.
        binding.btCharge.setEnabled(false)
        val request = PayReq()
        request.appId = bean.appid
        request.partnerId = bean.partnerid
        request.prepayId = bean.prepay_id
        request.nonceStr = bean.nonce_str
        request.timeStamp = bean.timestamp
        request.sign = bean.sign
        // Fixed package value; the other fields are copied from the server's prepay response
        // unchanged.
        request.packageValue = "Sign=WXPay"
        request.extData = "app data"

        WXAPIFactory.createWXAPI(requireContext(), "WECHAT_APP_ID").sendReq(request)
    }

    /**
     * Holds the fragment weakly so a slow Alipay call does not keep a closed screen alive.
     */
    class PayHandler(fragment: Fragment) : Handler() {
        val target = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            // Dropped once the fragment is gone or detached.
            if (target.get()?.isAdded != true) {
                return
            }
            // The cast assumes the message came from the thread above, which puts the payV2 map in
            // obj.
            val result = msg.obj as Map<String, String>
            // The toast and navigation happen only when the status is "9000"; any other status, or
            // a missing one, does nothing.
            if ("9000" == result["resultStatus"]) {
                commonToast("支付成功")
                target.get()?.findNavController()?.navigateUp()
            }
        }

    }

}
