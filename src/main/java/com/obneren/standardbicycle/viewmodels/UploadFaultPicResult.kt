/*
 * Passes the list of image file strings to the repository's picture upload and returns its untyped
 * result.
 */
package com.obneren.standardbicycle.viewmodels

import okhttp3.MultipartBody

class UploadFaultPicResult(private val viewModel:RentViewModel, private val imageFile: List<String>) {
    suspend fun run(): Any? {
        return viewModel.repository.uploadsPic(imageFile)
    }
}
