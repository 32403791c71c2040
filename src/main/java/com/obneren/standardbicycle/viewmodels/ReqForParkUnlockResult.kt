/*
 * Reads the rented bicycle number from the login info and asks the repository to park-unlock it;
 * returns null when either is missing.
 */
package com.obneren.standardbicycle.viewmodels

class ReqForParkUnlockResult(private val viewModel:RentViewModel) {
    suspend fun run(): Pair<Any?, String?>? {
        val loginInfo = viewModel.loginInfo.value
        if (loginInfo != null) {
            val bicycleNo = loginInfo.bicycleRent?.bicycleNo
            if (bicycleNo != null) {
                return viewModel.repository.reqForParkUnlock(bicycleNo)
            }
        }
        return null
    }

}
