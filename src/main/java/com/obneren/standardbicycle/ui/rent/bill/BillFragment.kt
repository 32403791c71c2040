/*
 * Shows the bill for a finished ride from a push payload passed as a Parcelable argument: amount
 * paid, balance, ride time and the locally stored ride distance. The fragment reads that stored
 * distance, then clears it and the saved location key before returning its view. An observer on
 * the "rentId" bus channel later uploads the distance it captured, on the IO dispatcher. Back
 * closes the activity, and the wallet area opens the wallet page before closing it.
 */
package com.obneren.standardbicycle.ui.rent.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.data.reqandresp.rent.UploadDistanceReq
import com.obneren.standardbicycle.databinding.FragmentBillBinding
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.utilities.LiveDataBusX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillFragment : BaseFragment() {

    /**
     * Null when the fragment has no "BILL_INFO" argument, and then every payload field on screen
     * is left unset.
     */
    private val pushBean by lazy { arguments?.getParcelable<ReceivePushBean>("BILL_INFO") }
    /**
     * Stays 0 until the bus delivers an id.
     */
    private var rentId: Int = 0

    lateinit var binding: FragmentBillBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBillBinding.inflate(inflater, container, false)
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.flWalletInfo.setOnClickListener {
            startActivity(CenterHostActivity.getStartIntent(requireContext(), CenterHostActivity.WALLET_PAGE))
            activity?.finish()
        }
        pushBean?.let {
            it.tradeAmount?.apply {
                binding.tvCost.text = "成功支付" + this + "元"
            }
            binding.tvMoney.text = it.balance.toString() + "元"
            it.term?.let {
                binding.tvTime.text = it.toString() + "分钟"
            }
        }
        var newDis = KVUtil.getDouble("rentDistance")

        // Values above 1000 show whole kilometres, so 1500 shows "2公里"; 1000 or less shows metres,
        // so exactly 1000 shows "1000m".
        binding.tvDistance.text =
            if (newDis > 1000) "%.0f".format(newDis / 1000) + "公里" else "%.0f".format(newDis) + "m"

        // The upload sends the distance captured in newDis, so it still carries this ride's value
        // after the stored one is cleared below. It waits for the rentId, which the observer gets
        // once the view has started.
        LiveDataBusX.get().with("rentId", Int::class.java).observe(viewLifecycleOwner, Observer {
            rentId = it
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The distance is truncated to an Int, so 1234.9 is sent as 1234.
                RentNetwork.getInstance().uploadDistance(
                    UploadDistanceReq(
                        newDis.toInt(),
                        rentId,
                        KVUtil.getString("sessionID")!!
                    )
                )
            }
        }
        })
        // Has to follow the read into newDis, so the next ride starts counting from zero.
        KVUtil.putDouble("rentDistance", 0.0)
        KVUtil.removeValueForKey("locateLatLng")
        return binding.root
    }

    companion object {
        /**
         * A null bean is still stored under "BILL_INFO", so pushBean reads back null.
         */
        fun newInstance(bean: ReceivePushBean?) = BillFragment().apply {
            arguments = Bundle().apply { putParcelable("BILL_INFO", bean) }
        }
    }
}
