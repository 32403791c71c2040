/*
 * Shows the wallet balance and deposit state, and routes to the charge, details, balance refund,
 * deposit refund and deposit screens. Data is fetched again on every onResume and on every push
 * event posted to the event bus under "StandardIntentService". Both paths call getWalletInfo and
 * requestStandardDeposit. Observers copy the balance into tvMoney and keep the card number in
 * mCardNo, which the charge and refund actions pass on. The deposit amount is saved through
 * CommonUtils. The binding must be set before initLiveDataListeners, because the wallet observer
 * writes to it.
 */
package com.obneren.standardbicycle.ui.rent.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.databinding.FragmentWalletHomeBinding
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel

class WalletHomeFragment : BaseFragment() {

    val viewModel: UserCenterViewModel by viewModels {
        InjectorUtils.provideUserCenterViewModelFactory()
    }
    private lateinit var binding: FragmentWalletHomeBinding
    /**
     * Stays empty until wallet info arrives, so navigating earlier passes an empty card number.
     */
    private var mCardNo = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDataBinding = FragmentWalletHomeBinding.inflate(inflater, container, false)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.viewModel = viewModel

        viewDataBinding.btCharge.setOnClickListener(object : CommonClickListener(){
            override fun onSingleClick(v: View?) {
                // Passes the card number, or an empty string before wallet info has loaded.
                findNavController().navigate(WalletHomeFragmentDirections
                    .actionWalletHomeFragmentToBalanceChargeFragment(if (mCardNo.isEmpty()) {
                        ""
                    } else {
                        mCardNo
                    })
                )
            }
        })

        viewDataBinding.tvWalletDetails.setOnClickListener(object : CommonClickListener(){
            override fun onSingleClick(v: View?) {
                findNavController().navigate(
                    WalletHomeFragmentDirections.actionWalletHomeFragmentToChargeDetailPagerFragment()
                )
            }
        })

        viewDataBinding.tvBackMoney.setOnClickListener {
            // The refund total is whatever text tvMoney currently shows, so it reflects the last
            // loaded balance rather than a fresh request.
            val totalMoney = binding.tvMoney.text.toString()
            findNavController().navigate(
                WalletHomeFragmentDirections.actionWalletHomeFragmentToBalanceRefundFragment(
                    totalMoney,
                    if (mCardNo.isEmpty()) {
                        ""
                    } else {
                        mCardNo
                    }
                )
            )
        }

        // Back closes the activity instead of popping the navigation stack.
        viewDataBinding.ivBack.setOnClickListener {
            activity?.finish()
        }

        viewDataBinding.tvDepositState.setOnClickListener(object : CommonClickListener(){
            override fun onSingleClick(v: View?) {
                // The action depends on the deposit label: one fixed label opens the deposit
                // refund screen and another opens the deposit screen. Any other value, including
                // null before loading, does nothing.
                if (viewModel.depositText.value == "退押金") {
                    findNavController().navigate(WalletHomeFragmentDirections.actionWalletHomeFragmentToDepositRefundFragment())
                } else if (viewModel.depositText.value == "未充值") {
                    findNavController().navigate(WalletHomeFragmentDirections.actionWalletHomeFragmentToDepositFragment())
                }
            }
        })
        // Assigned before the observers are registered, since the walletInfoData observer and the
        // refund click both read binding.
        binding = viewDataBinding
        initLiveDataListeners()
        return binding.root
    }


    private fun initLiveDataListeners() {
        LiveEventBus
            .get("StandardIntentService", ReceivePushBean::class.java)
            .observe(viewLifecycleOwner, Observer<ReceivePushBean> {
                viewModel.getWalletInfo()
                viewModel.requestStandardDeposit()
            })

        viewModel.showLoading.observe(viewLifecycleOwner, Observer { it?.let { value -> showLoading(value) } })

        viewModel.standardDeposit.observe(viewLifecycleOwner, Observer {
            // Null deposits are skipped; otherwise the value is converted to a double and saved.
            it?.let { value -> CommonUtils.saveDeposit(value.toDouble()) }
        })

        viewModel.walletInfoData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The balance is shown in its plain toString form, with no currency formatting.
                binding.tvMoney.text = it.balance.toString()
                mCardNo = it.cardNo
            }
        })
    }

    /**
     * Fetching again on each resume means the balance and deposit are reloaded after returning
     * from the charge or refund screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getWalletInfo()
        viewModel.requestStandardDeposit()
    }
}
