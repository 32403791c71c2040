package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RentViewModel.sendFault(
    bkNo: String,
    chooseItems: HashSet<Long>,
    longitude: Double,
    codeLocation: Int,
    latitude: Double,
    imageFile: List<String>
) {
    // Reuses URLs from an earlier successful upload, so a retry skips uploading the pictures
    // again.
    if (picUrl != null) {
        handleFaultUpload(bkNo, chooseItems, picUrl!!, latitude, codeLocation, longitude)
    } else {
        val loadPicFlow = withContext(Dispatchers.IO) { repository.uploadsPic(imageFile) }
        val baseResponse = loadPicFlow?.first
        // Any codeId other than REQUEST_SUCCESS is a failure: stop loading and toast the message if one came
        // back.
        if (baseResponse == null || baseResponse.codeId != Constant.REQUEST_SUCCESS) {
            showLoading.value = false
            loadPicFlow?.second?.let { commonToast(it) }
        } else {
            val result = baseResponse.resData
            // Join the uploaded picture URIs with commas, dropping the trailing one
            val stringBuffer = StringBuffer()
            result?.forEach {
                stringBuffer.append(it.picUri).append(",")
            }
            // Example: URIs a and b build "a,b," then "a,b"; no pictures give "".
            picUrl = stringBuffer.toString().removeSuffix(",")
            handleFaultUpload(bkNo, chooseItems, picUrl!!, latitude, codeLocation, longitude)
        }
    }
}
