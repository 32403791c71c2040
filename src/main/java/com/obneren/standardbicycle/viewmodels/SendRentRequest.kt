/*
 * Marks a rent request as in progress and shows loading while the repository call runs on the IO
 * dispatcher, then clears the flag and publishes the failure text when an error message is
 * present.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.BaseResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendRentRequest(private val viewModel:RentViewModel,private val results: Triple<Int, String, Int>) {

    suspend fun run() {

        viewModel.inRequestRent.value = true
        viewModel.showLoading.value = true
        // The untyped result is cast to a Pair whose first element is later cast to BaseResponse
        // and whose second holds the error message.
        val result = withContext(Dispatchers.IO) { SendRentRequestResult(viewModel,results).run() } as Pair<*, *>?
        viewModel.showLoading.value = false
        if (result != null) {
            if (result.second != null) {
                viewModel.inRequestRent.value = false
                viewModel.sendRentRequestFail.value = result.second.toString()
            }

        }
        // Only codeId REQUEST_SUCCESS clears inRequestRent here; other codes leave it set.
        if (result != null) {
            if (result.first != null) {
                if ((result.first as BaseResponse<*>).codeId == Constant.REQUEST_SUCCESS) {
                    viewModel.inRequestRent.value = false
                }
            }

        }

    }
}
