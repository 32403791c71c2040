/*
 * Shows a wallet balance refund form and submits a refund request for the amount passed in
 * navigation arguments, using the receiving account and real name the user enters. When a card
 * number is present, online refund is refused: the submit button is restyled and a tap opens an
 * explanatory popup instead. Push events received through LiveEventBus can switch this card state
 * on or off while the screen is open. An accepted tap is validated and throttled, then a coroutine
 * runs request() on the IO dispatcher and shows whatever message comes back. The binding field is
 * only set at the end of onCreateView, so request() works only after the view has been created.
 */
package com.obneren.standardbicycle.ui.rent.wallet.refund

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.data.reqandresp.user.RefundBalanceBen
import com.obneren.standardbicycle.databinding.FragmentBalanceRefundBinding
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.utilities.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Matcher
import java.util.regex.Pattern

class BalanceRefundFragment : BaseFragment() {

    lateinit var binding: FragmentBalanceRefundBinding
    private val args: BalanceRefundFragmentArgs by navArgs()
    /**
     * Overwritten with args.money in onCreateView and sent unchanged as the refund amount.
     */
    private var balance: String = ("0.00")
    /**
     * Any non-empty value marks the user as a card holder, which both the submit handler and the
     * button styling check.
     */
    internal var mCardNo: String? = ""
    var refundJob: Job? = null
    /**
     * Minimum gap in milliseconds between two accepted submit taps.
     */
    internal val timeInterval: Long = 1000
    internal var mLastClickTime: Long = 0
    /**
     * Built on the first card-holder tap; its title and content are filled in just before each
     * show.
     */
    internal val perfectPopupView: PerfectPopupView by lazy {
        PerfectPopupView(true, requireContext()) {
        }.apply {
            setPopupGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        balance = args.money
        mCardNo = args.cardNo
        // This local shadows the binding field and is what the listeners below capture; the field
        // receives the same instance at the end of this method.
        val binding = FragmentBalanceRefundBinding.inflate(inflater, container, false)

        binding.mBalance.text = "¥${balance}"

        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.mAcceptAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The helper label is visible only while the account field holds text.
                if ((s?.length ?: throw NullPointerException()) > 0) binding.mCount.visibility = View.VISIBLE
                else binding.mCount.visibility = View.GONE
            }
        })

        // The filter is installed before the watcher, so only characters it accepts ever reach the
        // name field.
        binding.mName.filters = arrayOf(typeFilter)
        binding.mName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: throw NullPointerException()) > 0) binding.mTitleName.visibility = View.VISIBLE
                else binding.mTitleName.visibility = View.GONE
            }
        })

        // Initial card-holder styling, repeated by the push observer when pushType 46 arrives.
        if (!mCardNo.isNullOrEmpty()) {
            binding.submit.setBackgroundResource(R.drawable.gree_enadlegroup)
            binding.txtSubmit.text = "有卡用户不可线上余额退款"
            val drawable: Drawable? =
                ContextCompat.getDrawable(activity?.applicationContext!!, R.mipmap.icon_wenhao)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.txtSubmit.setCompoundDrawables(null, null, drawable, null)
        }

        binding.submit.setOnClickListener {
            if (!mCardNo.isNullOrEmpty()) {
                perfectPopupView.titleText?.text = "余额退款说明"
                perfectPopupView.contentText?.text = "1.账户绑定了卡,不可在线上进行余额退款\n2.如需办理退款,请到线下进行办理"
                perfectPopupView.showPopupWindow()
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                // A tap goes through only when more than timeInterval has passed since the last
                // recorded tap.
                if (currentTimeMillis - mLastClickTime > timeInterval) {
                    // These returns leave the click lambda before mLastClickTime is updated, so a
                    // rejected form does not start the throttle window.
                    if (binding.mBalance.text.isEmpty()) {
                        toast("退款金额不能为空！")
                        return@setOnClickListener
                    } else if (binding.mAcceptAccount.text.isEmpty()) {
                        toast("收款账户不能为空！！")
                        return@setOnClickListener
                    } else if (binding.mName.text.isEmpty()) {
                        toast("收款真实姓名不能为空！！")
                        return@setOnClickListener
                    }
                    // The button stays disabled from launch until the response has been handled,
                    // which blocks a second request while one is pending.
                    refundJob = lifecycleScope.launch {
                        showLoading(true)
                        binding.submit.isEnabled = false
                        val request =
                            withContext(Dispatchers.IO) { request() }
                        // The response message is shown whenever present. Only codeId REQUEST_SUCCESS leaves the
                        // screen.
                        request?.first?.let {
                            toast(it.codeDes!!)
                            if (it.codeId == Constant.REQUEST_SUCCESS) {
                                findNavController().navigateUp()
                            }
                        }
                        // The second value is shown on its own, whether or not a response object
                        // came back.
                        request?.second?.let {
                            toast(it)
                        }
                        binding.submit.isEnabled = true
                        showLoading(false)
                    }
                }

                // Recorded on every non-card tap, including throttled ones. With 1000 ms, a tap at
                // 0 is accepted, a tap at 600 is ignored but records 600, and a tap at 1200 is
                // also ignored because 600 is not over 1000.
                mLastClickTime = currentTimeMillis
            }

        }

        // Bound to viewLifecycleOwner, so push updates stop reaching this view once it is
        // destroyed.
        LiveEventBus.get("StandardIntentService", ReceivePushBean::class.java)
            .observe(viewLifecycleOwner, object : Observer<ReceivePushBean> {
                override fun onChanged(bean: ReceivePushBean?) {
                    // 46 stores a fixed non-empty card number so later taps take the popup branch;
                    // 47 clears it and restores the normal submit style.
                    if (bean?.pushType == 46) {
                        mCardNo = "11111111111111"
                        binding.submit.setBackgroundResource(R.drawable.gree_enadlegroup)
                        binding.txtSubmit.text = "有卡用户不可线上余额退款"
                        val drawable: Drawable? =
                            ContextCompat.getDrawable(activity?.applicationContext!!, R.mipmap.icon_wenhao)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        binding.txtSubmit.setCompoundDrawables(null, null, drawable, null)
                    } else if (bean?.pushType == 47) {
                        mCardNo = ""
                        binding.submit.setBackgroundResource(R.drawable.gray_backgroup)
                        binding.txtSubmit.text = "提交申请"
                        //把设置的图片删除掉
                        binding.txtSubmit.setCompoundDrawables(null, null, null, null)
                    }
                }
            })

        // The field is assigned after all setup, so request() reads the same views the listeners
        // use.
        this.binding = binding
        return binding.root
    }

    /**
     * Accepts inserted text only when every character falls in the given range. Returning "" drops
     * the whole insertion and null keeps it, so pasting text that mixes in one Latin letter drops
     * all of it, not just the letter.
     */
    var typeFilter: InputFilter = object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            //中文字符
            val regex = "[一-龥]+"
            val p: Pattern = Pattern.compile(regex)
            val m: Matcher = p.matcher(source.toString())
            return if (!m.matches()) "" else null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a refund call that is still pending when the fragment is destroyed.
        refundJob?.cancel()
    }

    /**
     * Returns the network layer's pair unchanged. The caller shows first's message, leaves the
     * screen only on REQUEST_SUCCESS, and shows second separately.
     */
    suspend fun request(): Pair<BaseResponse<Any>?, String?>? {
        val session = CommonUtils.getSession()
        // Reads through the field binding, which onCreateView must already have set.
        val transAccount = binding.mAcceptAccount.text.toString()
        val transRealName = binding.mName.text.toString()
        return UserNetWork.getInstance()
            .refundBalance(RefundBalanceBen(balance, session!!, transAccount, transRealName))
    }
}
