/*
 * Forwards each new string, null included, to the LiveDataBusX channel keyed
 * "JourneyDetailFragment_Time", so observers of that key receive it.
 */
package com.obneren.standardbicycle.ui.rent

import androidx.lifecycle.Observer
import com.obneren.standardbicycle.utilities.LiveDataBusX

internal object JourneyTimeObserver : Observer<String> {
	override fun onChanged(it: String?) {
		LiveDataBusX.get().with("JourneyDetailFragment_Time", String::class.java).value = it
	}
}
