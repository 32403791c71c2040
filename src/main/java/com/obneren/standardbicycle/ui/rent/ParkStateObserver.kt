/*
 * Turns a Boolean emission into a park request: true calls reqForPark(), false calls
 * reqForParkUnlock(), and null or a missing viewModel does nothing.
 */
package com.obneren.standardbicycle.ui.rent

import androidx.lifecycle.Observer
import com.obneren.standardbicycle.databinding.FragmentRentBinding

internal class ParkStateObserver(
	private val binding: FragmentRentBinding
) : Observer<Boolean> {
	override fun onChanged(it: Boolean?) {
		when (it) {
			true -> {
				binding.viewModel?.reqForPark()
			}
			false -> {
				binding.viewModel?.reqForParkUnlock()
			}
			else -> {}
		}
	}
}
