package com.obneren.standardbicycle.ui.rent

import android.util.Log
import com.amap.api.maps.model.LatLng

private fun RentFragment.applyLocationUpdate(
	latitude: Double,
	longitude: Double,
	location: LatLng
) {
	Log.i(TAG, "定位回调---latitude:" + latitude + " +;longitude:" + longitude)
	// Nearby sites load and the map adjusts only on the first callback. Later updates just log.
	if (!loadedNearbySites) {
		viewModel.getNearbySites(latitude, longitude)
		loadedNearbySites = true
		adjustMapAngle(location)
	}
}
