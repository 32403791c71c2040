/*
 * Shows the charge-rule page. The hourly price comes from the stored login info's timeCharge, and
 * the free-duration text is fixed. Back pops the navigation stack.
 */
package com.obneren.standardbicycle.ui.rent.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obneren.standardbicycle.databinding.FragmentChargeRuleBinding
import com.obneren.standardbicycle.utilities.CommonUtils

class ChargeRuleFragment : Fragment() {

    private lateinit var binding: FragmentChargeRuleBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargeRuleBinding.inflate(inflater, container, false)
        val loginInfo = CommonUtils.getLoginInfo()
        // When the login info or timeCharge is null, the price label keeps its layout text.
        loginInfo?.let {
            loginInfo.timeCharge?.let {
                val toInt = loginInfo.timeCharge?.toInt()
                binding.tvBasicPrice.text = "${toInt}元/小时"
            }
        }
        binding.tvFreeDuration.text = "前60分钟免费"
        binding.ivBack.setOnClickListener {
            // If navigateUp throws, for example when no NavController is found, the host activity
            // is finished instead.
            try {
                findNavController().navigateUp()
            }catch (e: Exception){
                activity?.finish()
            }
        }
        return binding.root
    }

}
