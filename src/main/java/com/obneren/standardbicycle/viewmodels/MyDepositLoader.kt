/*
 * Loads property kind 2 on the IO dispatcher while the loading flag is raised, then stores its
 * resData as deposit data.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyDepositLoader(private val model: UserCenterViewModel) {

    suspend fun load() {
        model.showLoading.value = true
        val pair = withContext(Dispatchers.IO) { model.repository.getMyProperty(2) }
        model.showLoading.value = false
        model.myDepositData.value = pair?.first?.resData
        // Any non-null second value is shown as a toast.
        pair?.second?.let { commonToast(it) }
    }
}
