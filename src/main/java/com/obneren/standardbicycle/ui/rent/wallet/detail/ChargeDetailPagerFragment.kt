/*
 * Builds the wallet detail screen, with a back button that navigates up the nav graph and a
 * ViewPager linked to a TabLayout. WalletPagerAdapter supplies the pages and takes this fragment
 * as host. TabLayoutMediator keeps the selected tab and page in step, and it asks getTabTitle for
 * each tab's label by position.
 */
package com.obneren.standardbicycle.ui.rent.wallet.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.adapters.WalletPagerAdapter
import com.obneren.standardbicycle.databinding.FragmentChargeDetailPagerBinding

class ChargeDetailPagerFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentChargeDetailPagerBinding.inflate(inflater, container, false)
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        //Initialize ViewPager
        viewPager.adapter =
            WalletPagerAdapter(this@ChargeDetailPagerFragment)
        //Attach TabLayout to ViewPager
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = getTabTitle(position)
        }.attach()

        return binding.root

    }

    /**
     * Position 0 maps to the charge title and 1 to the consume title; any other position returns
     * null and leaves that tab without text.
     */
    private fun getTabTitle(position: Int): String? {
        return when (position) {
            0 -> getString(R.string.charge)
            1 -> getString(R.string.consume)
            else -> null
        }
    }


}
