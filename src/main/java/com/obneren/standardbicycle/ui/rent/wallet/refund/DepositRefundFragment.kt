/*
 * This screen lists deposit refund reasons from UserCenterViewModel in a RefundReasonAdapter, and
 * on confirm sends the chosen reasons plus the free text to refundDeposit. onCreateView wires the
 * clicks, asks the view model for the reason list and then starts observers. Those observers fill
 * the adapter, toggle the loading indicator and react to depositFinished. The confirm button stays
 * disabled from the request until depositFinished emits a non-null value, and true also navigates
 * back.
 */
package com.obneren.standardbicycle.ui.rent.wallet.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.standardbicycle.adapters.RefundReasonAdapter
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.databinding.FragmentDepositRefundBinding
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel

/**
 * @Description 押金退款
 * */
class DepositRefundFragment : BaseFragment() {

    lateinit var binding: FragmentDepositRefundBinding
    /**
     * Scoped to this fragment by viewModels, so its LiveData values survive view recreation but
     * not the fragment itself.
     */
    val viewModel: UserCenterViewModel by viewModels { InjectorUtils.provideUserCenterViewModelFactory() }
    lateinit var adapter: RefundReasonAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, so a recreated view reuses the same adapter and
        // whatever it already holds.
        adapter = RefundReasonAdapter()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDepositRefundBinding.inflate(inflater, container, false)
        // Uses the view's lifecycle rather than the fragment's, so binding updates stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        binding.btCancel.setOnClickListener { findNavController().navigateUp()  }
        binding.recyclerView.adapter = adapter

        binding.btConfirm.setOnClickListener(object :CommonClickListener(){
            override fun onSingleClick(view: View?) {
                val chooseItems = adapter.chooseItems
                if (chooseItems != null && chooseItems.size>0){
                    // Disabled before the request to block repeat submissions; only the
                    // depositFinished observer turns it back on.
                    binding.btConfirm.isEnabled=false
                    viewModel.refundDeposit(chooseItems,binding.etReason.text.toString())

                }else{
                    Toast.makeText(activity,"请选择退款原因！", Toast.LENGTH_LONG).show()
                }
            }
        })

        // Requested before the observers attach; the result still reaches the adapter because
        // LiveData delivers its latest value when observation starts.
        viewModel.userRefundReasonList()
        initDataListeners()
        return binding.root
    }

    private fun initDataListeners() {
        viewModel.depositFinished.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    binding.btConfirm.isEnabled=true
                    findNavController().navigateUp()

                }else{
                    binding.btConfirm.isEnabled=true
                }
            }
        })
        viewModel.reasonRefundBean.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adapter.submitList(it)
            }
        })
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showLoading(it)
            }
        })
    }

    override fun onDestroyView() {
        // The adapter outlives the view: the old list lets go of it, so the old view is not kept.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
