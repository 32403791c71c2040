/*
 * A function object that asks InjectorUtils for the rent view model factory each time it is
 * invoked.
 */
package com.obneren.standardbicycle.ui.rent

import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.RentViewModelFactory

object RentViewModelFactoryProvider: () -> RentViewModelFactory {

	override fun invoke(): RentViewModelFactory
			= InjectorUtils.provideRentViewModelFactory()
}
