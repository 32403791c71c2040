package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.data.reqandresp.rent.SiteBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RentViewModel.requestNearbySites(latitude: Double, longitude: Double) {
    val sites = withContext(Dispatchers.IO) {
        repository.getNearbySites(latitude,longitude)
    }
    siteBeans.value = sites?.first?.resData as ArrayList<SiteBean>?
    siteFail.value = sites?.second
}
