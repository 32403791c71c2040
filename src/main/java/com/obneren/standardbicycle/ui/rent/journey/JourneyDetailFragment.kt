/*
 * Shows one rental journey's details, fetched by the rentId navigation argument through a
 * UserCenterViewModel shared with the host activity. onCreateView attaches the loading and
 * journeyDetail observers, then requests the detail. Each detail emission fills the money,
 * distance, time, station and date fields. The state text is chosen from consumeStatus when it is
 * present, and otherwise from returnStatus. For a ride still in progress, fail() subscribes to two
 * LiveDataBusX channels, so money and riding-time text can be replaced by values posted elsewhere.
 */
package com.obneren.standardbicycle.ui.rent.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.libcommon.utils.DateUtil
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.databinding.FragmentJourneyDetailBinding
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.utilities.LiveDataBusX
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel

class JourneyDetailFragment : BaseFragment() {
    lateinit var binding: FragmentJourneyDetailBinding
    private val args: JourneyDetailFragmentArgs by navArgs()
    /**
     * The ViewModel is scoped to the activity, so this fragment shares the instance and its
     * LiveData with other fragments of the same activity.
     */
    val viewModel by viewModels<UserCenterViewModel>(
            ownerProducer = { requireActivity() },
            factoryProducer = { InjectorUtils.provideUserCenterViewModelFactory() }
    )

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentJourneyDetailBinding.inflate(inflater, container, false)
        initDataListeners()
        viewModel.getJourneyDetail(args.rentId)
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.tvRule.setOnClickListener(object : CommonClickListener() {
            override fun onSingleClick(v: View?) {
                findNavController().navigate(JourneyDetailFragmentDirections.actionJourneyDetailFragmentToChargeRuleFragment())
            }

        })
        return binding.root
    }

    private fun initDataListeners() {
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            // A null loading value is ignored rather than passed to showLoading.
            showLoading(it ?: return@Observer)
        })

        viewModel.journeyDetail.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // When returnStatus is 1, the server's money and time are not shown. Distance comes
            // from the locally stored rentDistance instead of the detail.
            if (it.returnStatus != 1) {
                binding.tvMoney.text = "${it.rentMoney ?: 0.0}元"
                binding.tvDistance.text = "${it.distance ?: 0}m"
                binding.tvRidingTime.text = "${it.rentTime ?: 0}分钟"
            } else {
                val rentDistance = KVUtil.getDouble("rentDistance")
                val distance : String
                // Values above 1000 are shown as kilometres with no decimals, so 1500 becomes
                // "2公里" because %.0f rounds half up. A value of exactly 1000 stays "1000m".
                distance = if(rentDistance > 1000){
                    //公里
                    String.format("%.0f", rentDistance/1000)+"公里"
                }else{
                    //米
                    String.format("%.0f", rentDistance)+"m"
                }
                binding.tvDistance.text = distance + ""
                // unlockStatus 2 only makes the failure label visible. This code never hides it
                // again.
                if (it.unlockStatus == 2) {
                    binding.tvFail.visibility = View.VISIBLE
                }
            }
            binding.tvBikeNo.text = "车锁二维码:${it.lockQrNo}"
            // consumeStatus takes priority. When it is null, returnStatus decides, and a
            // returnStatus other than 1, 2 or 3 leaves the state text unchanged.
            if (it.consumeStatus != null) {
                when (it.consumeStatus) {
                    0 -> {
                        binding.tvJourneyState.text = "未结算"
                        // An unsettled record whose returnStatus is 1 is a running ride. The state
                        // text is overwritten and live updates are subscribed.
                        if (it.returnStatus == 1) {
                            binding.tvJourneyState.text = "骑行中"
                            fail()
                        }
                    }
                    1 -> {
                        binding.tvJourneyState.text = "已结算未支付"
                    }
                    2 -> {
                        binding.tvJourneyState.text = "已支付"
                    }
                    3 -> {
                        binding.tvJourneyState.text = "回退"
                    }
                    else -> {
                        binding.tvJourneyState.text = ""
                    }
                }
            } else {
                when (it.returnStatus) {
                    1 -> {
                        binding.tvJourneyState.text = "骑行中"
                        fail()
                    }
                    2 -> {
                        binding.tvJourneyState.text = "已还"
                    }
                    3 -> {
                        binding.tvJourneyState.text = "临停中"
                        fail()
                    }
                }
            }
            binding.tvRentStation.text = it.rentDocksiteName ?: ""
            binding.tvReturnStation.text = it.returnDocksiteName ?: ""
            // A null beginTime is formatted as time 0.
            binding.tvTime.text = DateUtil.longToDateString(it?.beginTime ?: 0)
        })
    }

    /**
     * Each call binds another observer on each of the two bus channels to viewLifecycleOwner.
     * Values posted there overwrite the money and riding-time labels.
     */
    fun fail() {
        LiveDataBusX.get().with("JourneyDetailFragment_Monery", String::class.java).observe(viewLifecycleOwner, Observer {
            binding.tvMoney.text = it
        })

        LiveDataBusX.get().with("JourneyDetailFragment_Time", String::class.java).observe(viewLifecycleOwner, Observer {
            binding.tvRidingTime.text = it
        })
    }
}
