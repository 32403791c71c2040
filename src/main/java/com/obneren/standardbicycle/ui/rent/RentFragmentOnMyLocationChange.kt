/*
 * Reacts to a location update for the rent screen. When online, it stores the fragment's located
 * position under "mylocateLatLng" and passes the coordinates on to onMyLocationChangeLocate.
 * Otherwise it reruns setLoction. Both branches do their UI work on the main thread.
 */
package com.obneren.standardbicycle.ui.rent

import android.location.Location
import com.obneren.libcommon.utils.AndroidUtils
import com.obneren.libcommon.utils.KVUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onMyLocationChange(
    fragment: RentFragment,
    latitude: Double, longitude: Double,
    location: Location
) {
    if (AndroidUtils.isOnline()) {
        // Throws if locateLatLng is still null.
        KVUtil.putParcelable("mylocateLatLng", fragment.locateLatLng!!)
        withContext(Dispatchers.Main) {
            onMyLocationChangeLocate(fragment,latitude, longitude, location)
        }
    } else {
        withContext(Dispatchers.Main) { fragment.setLoction() }
    }
}
