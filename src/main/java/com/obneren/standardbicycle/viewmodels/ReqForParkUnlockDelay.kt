/*
 * Waits 15 seconds, then hides loading, clears progress text and re-enables renting.
 */
package com.obneren.standardbicycle.viewmodels

import kotlinx.coroutines.delay

suspend fun RentViewModel.reqForParkUnlockDelay() {
    delay(15000)

    showLoading.postValue(false)
    tvProgressText.postValue("")
    rentBtEnable.postValue(true)
}
