/*
 * Fetches login info on the IO dispatcher and stores its resData in the view model's loginInfo.
 */
package com.obneren.standardbicycle.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginInfoLoader(private val model: UserCenterViewModel) {

    suspend fun load() {
        val pair = withContext(Dispatchers.IO) { model.repository.getLoginInfo() }
        // A null result or first leaves loginInfo null.
        model.loginInfo.value = pair?.first?.resData
    }
}
