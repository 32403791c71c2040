/*
 * Sets loading and progress state on the view model, runs the park-unlock request on the IO
 * dispatcher, and on an error message closes the job, shows the message as a toast and re-enables
 * the rent button.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReqForParkUnlock(private val viewModel:RentViewModel) {
    suspend fun run()  {
        viewModel.showLoading.value = true
        viewModel.rentBtEnable.value = false
        viewModel.progressbar.value = true
        viewModel.tvProgressText.value = "临停解锁中"
        withContext(Dispatchers.IO){ ReqForParkUnlockResult(viewModel).run() }?.apply {
            if (this.second != null) {
                viewModel.closeJob()
                commonToast(this.second.toString())
                viewModel.showLoading.value = false
                viewModel.tvProgressText.value = ""
                viewModel.rentBtEnable.value = true
            }
        }

        // Runs whether or not an error came back.
        withContext(Dispatchers.IO){ viewModel.reqForParkUnlockDelay() }
    }
}
