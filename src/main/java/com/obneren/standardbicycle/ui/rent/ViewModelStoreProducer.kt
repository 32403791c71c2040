/*
 * Returns the viewModelStore of whatever owner ownerProducer yields, calling the producer afresh
 * on each invoke.
 */
package com.obneren.standardbicycle.ui.rent

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
	private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return ownerProducer().viewModelStore
	}
}
