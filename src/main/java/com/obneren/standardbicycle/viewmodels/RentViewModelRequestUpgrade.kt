package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.data.reqandresp.rent.UpgradeInfoReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Offers the newer version the backend names, if any; a failed check stays silent.
 */
internal suspend fun requestUpgrade(viewModel: RentViewModel, req: UpgradeInfoReq) {
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.upgrade_info(req)
    }
    result?.first?.resData?.let { viewModel.upgradeInfo.value = it }
}
