/*
 * Handles a map location fix: every fix is logged, but only the first one loads nearby sites and
 * moves the map toward the reported position.
 */
package com.obneren.standardbicycle.ui.rent

import android.location.Location
import android.util.Log
import com.amap.api.maps.model.LatLng

/**
 * A fix reported by onMyLocationChange(fragment, …), on the main thread.
 */
internal fun onMyLocationChangeLocate(fragment: RentFragment, latitude: Double, longitude: Double, location: Location) =
	fragment.applyLocationUpdate(latitude, longitude, LatLng(location.latitude, location.longitude))

private fun RentFragment.applyLocationUpdate(
	latitude: Double,
	longitude: Double,
	location: LatLng
) {
	Log.i(TAG, "定位回调---latitude:" + latitude + " +;longitude:" + longitude)
	// Once this flag is set, later fixes skip both the fetch and the map move.
	if (!loadedNearbySites) {
		viewModel.getNearbySites(latitude, longitude)
		loadedNearbySites = true
		adjustMapAngle(location)
	}
}
