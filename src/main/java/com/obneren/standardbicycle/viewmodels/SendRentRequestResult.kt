/*
 * Forwards the rent parameter triple to the repository's rent request and returns its untyped
 * result.
 */
package com.obneren.standardbicycle.viewmodels

class  SendRentRequestResult(private val viewModel:RentViewModel,private val results: Triple<Int, String, Int>) {
    suspend fun run(): Any? {
        return viewModel.repository.sendRentRequest(results)
    }
}
