/*
 * Loads sites near the given coordinates on the IO dispatcher, then publishes the site list and
 * any failure message separately.
 */
package com.obneren.standardbicycle.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RentViewModel.requestNearbySites(latitude: Double, longitude: Double) {
    val sites = withContext(Dispatchers.IO) {
        repository.getNearbySites(latitude,longitude)
    }
    siteBeans.value = sites?.first?.resData
    siteFail.value = sites?.second
}
