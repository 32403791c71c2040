/*
 * Routes taps on the drawer items: most items open CenterHostActivity on a page chosen by the view
 * id, one calls CommonUtils.start() instead, and each handled tap then closes the drawer. Clicks
 * arrive through onSingleClick from CommonClickListener. Ids not listed here, and a null view,
 * fall through the when and do nothing, leaving the drawer open.
 */
package com.obneren.standardbicycle.ui.rent

import android.os.Bundle
import android.view.View
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.databinding.FragmentRentBinding
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.utilities.CommonUtils

/**
 * binding supplies the drawer to close; fragment supplies the context and starts the activities.
 */
class DrawerItemClickListener(
	private val binding: FragmentRentBinding,
	private val fragment: RentFragment,
	private val savedInstanceState: Bundle?
) : CommonClickListener() {
	override fun onSingleClick(view: View?) {
		// Each branch starts its page before closing the drawers; requireContext() throws if the
		// fragment is no longer attached.
		when (view?.id) {
			// The avatar, phone and verify-state items all open PERSONAL_DATA.
			R.id.iv_avatar -> {
				fragment.startActivity(CenterHostActivity.getStartIntent(fragment.requireContext(), CenterHostActivity.PERSONAL_DATA))
				binding.drawerLayout.closeDrawers()
			}
			R.id.tv_travel -> {
				fragment.startActivity(CenterHostActivity.getStartIntent(fragment.requireContext(), CenterHostActivity.MY_JOURNEY))
				binding.drawerLayout.closeDrawers()
			}
			R.id.tv_wallet -> {
				fragment.startActivity(CenterHostActivity.getStartIntent(fragment.requireContext(), CenterHostActivity.WALLET_PAGE))
				binding.drawerLayout.closeDrawers()
			}
			R.id.tv_card -> {
				fragment.startActivity(CenterHostActivity.getStartIntent(fragment.requireContext(), CenterHostActivity.MY_CARD))
				binding.drawerLayout.closeDrawers()
			}
			R.id.tv_setting -> {
				fragment.startActivity(CenterHostActivity.getStartIntent(fragment.requireContext(), CenterHostActivity.SETTING))
				binding.drawerLayout.closeDrawers()
			}
			R.id.tv_phone -> {
				fragment.startActivity(CenterHostActivity.getStartIntent(fragment.requireContext(), CenterHostActivity.PERSONAL_DATA))
				binding.drawerLayout.closeDrawers()
			}
			R.id.tv_setting1 -> {
				// Unlike the other items, this one opens no CenterHostActivity page.
				CommonUtils.start()
				binding.drawerLayout.closeDrawers()
			}
			R.id.tv_verify_state -> {
				fragment.startActivity(CenterHostActivity.getStartIntent(fragment.requireContext(), CenterHostActivity.PERSONAL_DATA))
				binding.drawerLayout.closeDrawers()
			}
		}
	}
}
