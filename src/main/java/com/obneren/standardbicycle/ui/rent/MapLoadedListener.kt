/*
 * Once the map finishes loading, installs the fragment's info-window adapter and, 100 ms later,
 * adds the center marker through the map view.
 */
package com.obneren.standardbicycle.ui.rent

import com.amap.api.maps.AMap

internal class MapLoadedListener(
	private val fragment: RentFragment
) : AMap.OnMapLoadedListener {
	override fun onMapLoaded() {
		val infoWindowAdapter = fragment.getInfoWindowAdapter()
		fragment.mAMap?.setInfoWindowAdapter(infoWindowAdapter)
		fragment.binding?.mainRentLayout?.mapView?.postDelayed({
			fragment.addCenterMarkerToMap()
		}, 100)
	}
}
