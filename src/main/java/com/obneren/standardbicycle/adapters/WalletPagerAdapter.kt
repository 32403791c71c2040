/*
 * Supplies two wallet tabs, both ChargeDetailFragment, built with argument 1 for the charge tab
 * and 2 for the consume tab.
 */
package com.obneren.standardbicycle.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obneren.standardbicycle.ui.rent.wallet.detail.ChargeDetailFragment

const val CHARGE_FRAGMENT_INDEX = 0
const val CONSUME_FRAGMENT_INDEX = 1

class WalletPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Lambdas, so each createFragment call builds a new fragment.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        CHARGE_FRAGMENT_INDEX to {ChargeDetailFragment.newInstance(1)},
        CONSUME_FRAGMENT_INDEX to {ChargeDetailFragment.newInstance(2)}
    )

    override fun getItemCount() = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // A position that is not a key of the map throws.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
